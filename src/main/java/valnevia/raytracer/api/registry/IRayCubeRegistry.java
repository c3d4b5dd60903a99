/*
 * Declares how traceable blocks, plain or container variants, get their collision boxes: bound
 * directly as a varargs list of Cuboid6 boxes, or supplied through an ICubeManager.
 */
package valnevia.raytracer.api.registry;

import valnevia.raytracer.api.ICubeManager;
import valnevia.raytracer.api.blocks.BlockTraceable;
import valnevia.raytracer.api.blocks.BlockTraceableContainer;
import valnevia.raytracer.api.chickenbones.Cuboid6;

public interface IRayCubeRegistry
{
    void bindBlockCube6(BlockTraceable blockTraceable, Cuboid6... cube6);

    void bindBlockCubeManager(BlockTraceable blockTraceable, ICubeManager cubeManager);

    void bindBlockCube6(BlockTraceableContainer blockTraceable, Cuboid6... cube6);

    void bindBlockCubeManager(BlockTraceableContainer blockTraceable, ICubeManager cubeManager);
}
