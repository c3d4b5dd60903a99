package valnevia.raytracer.api.chickenbones;

import net.minecraft.util.Vec3;

/**
 * A point or direction in double precision.
 */
public class Vector3
{
	public double x, y, z;
	
	public Vector3(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public Vector3(Vec3 vec)
	{
		this(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
	}
}
