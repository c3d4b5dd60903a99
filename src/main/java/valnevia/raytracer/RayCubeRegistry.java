/*
 * Keeps, for each block, a fixed array of boxes or a cube manager in two separate maps, shared
 * through the single instance: plugins write through IRayCubeRegistry and blocks read through
 * IRayCubeGetter. A second bind for the same block replaces its entry in that map only. So binding
 * a manager leaves boxes bound earlier in place, and a block bound only one kind gets null for the
 * other.
 */
package valnevia.raytracer;

import java.util.HashMap;
import java.util.Map;

import valnevia.raytracer.api.ICubeManager;
import valnevia.raytracer.api.IRayCubeGetter;
import valnevia.raytracer.api.blocks.BlockTraceable;
import valnevia.raytracer.api.blocks.BlockTraceableContainer;
import valnevia.raytracer.api.chickenbones.Cuboid6;
import valnevia.raytracer.api.registry.IRayCubeRegistry;

import net.minecraft.block.Block;

/**
 * Holds the boxes and cube managers bound to each block. Binding a block again replaces what it
 * had, since registerCubes runs at every server start.
 */
public class RayCubeRegistry implements IRayCubeGetter, IRayCubeRegistry
{
	/**
	 * The tests' blocks and the getter fields filled in plugins all point at this object.
	 */
	public static final RayCubeRegistry instance = new RayCubeRegistry();
	
	/**
	 * The array is stored as given, not copied, so a caller that later changes its own array
	 * changes the bound boxes.
	 */
	private final Map<Block, Cuboid6[]> cubes = new HashMap<Block, Cuboid6[]>();
	private final Map<Block, ICubeManager> managers = new HashMap<Block, ICubeManager>();
	
	@Override
	public void bindBlockCube6(BlockTraceable blockTraceable, Cuboid6... cube6)
	{
		cubes.put(blockTraceable, cube6);
	}
	
	@Override
	public void bindBlockCubeManager(BlockTraceable blockTraceable, ICubeManager cubeManager)
	{
		managers.put(blockTraceable, cubeManager);
	}
	
	@Override
	public void bindBlockCube6(BlockTraceableContainer blockTraceable, Cuboid6... cube6)
	{
		cubes.put(blockTraceable, cube6);
	}
	
	@Override
	public void bindBlockCubeManager(BlockTraceableContainer blockTraceable, ICubeManager cubeManager)
	{
		managers.put(blockTraceable, cubeManager);
	}
	
	@Override
	public Cuboid6[] getBoundCubes6(BlockTraceable blockTraceable)
	{
		// Null when no boxes were bound to the block.
		return cubes.get(blockTraceable);
	}
	
	@Override
	public Cuboid6[] getBoundCubes6(BlockTraceableContainer blockTraceableContainer)
	{
		return cubes.get(blockTraceableContainer);
	}
	
	@Override
	public ICubeManager getBoundCubeManager(BlockTraceable blockTraceable)
	{
		return managers.get(blockTraceable);
	}
	
	@Override
	public ICubeManager getBoundCubeManager(BlockTraceableContainer blockTraceableContainer)
	{
		return managers.get(blockTraceableContainer);
	}
}
