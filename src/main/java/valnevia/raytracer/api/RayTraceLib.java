package valnevia.raytracer.api;

/** 
 * All classes seen in forge mod discoverer with the annotation will be added to the plugin list (which is used to register your cubes).
 * There can be unlimited plugins in one mod.<br>
 * If a field is found inside the plugin with the annotation {@link CubeGetterInstance} then it will be set to {@link valnevia.raytracer.RayCubeRegistry#instance}*/
public @interface RayTraceLib
{
	
}
