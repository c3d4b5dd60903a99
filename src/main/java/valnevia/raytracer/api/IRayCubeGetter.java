/*
 * Looks up, for a traceable block or container block, either its fixed cuboid array or the
 * ICubeManager that computes its cuboids per position.
 */
package valnevia.raytracer.api;

import valnevia.raytracer.api.blocks.BlockTraceable;
import valnevia.raytracer.api.blocks.BlockTraceableContainer;
import valnevia.raytracer.api.chickenbones.Cuboid6;

public interface IRayCubeGetter
{
	public Cuboid6[] getBoundCubes6(BlockTraceable blockTraceable);
	public Cuboid6[] getBoundCubes6(BlockTraceableContainer blockTraceableContainer);
	
	public ICubeManager getBoundCubeManager(BlockTraceable blockTraceable);
	public ICubeManager getBoundCubeManager(BlockTraceableContainer blockTraceableContainer);
}
