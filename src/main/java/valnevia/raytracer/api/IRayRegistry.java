/*
 * Plugin contract with three init stages, each given a cube getter, plus a hook for registering
 * cubes.
 */
package valnevia.raytracer.api;

import valnevia.raytracer.api.registry.IRayCubeRegistry;

public interface IRayRegistry
{
	public void preInit(IRayCubeGetter cubeGetter);
	public void middleInit(IRayCubeGetter cubeGetter);
	public void postInit(IRayCubeGetter cubeGetter);
	
	public void registerCubes(IRayCubeRegistry registry);
}
