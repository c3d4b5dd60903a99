package valnevia.raytracer.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** 
 * A field with the given annotation will be set to {@link valnevia.raytracer.RayCubeRegistry#instance}
 * <br> Note that the field has to be final*/
@Retention(RetentionPolicy.RUNTIME)
public @interface CubeGetterInstance
{
	
}
