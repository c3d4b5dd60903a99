/*
 * Stores a box as two mutable Vector3 corners, min and max, and turns it into an AxisAlignedBB
 * with the same coordinates, with no offset added.
 */
package valnevia.raytracer.api.chickenbones;

import net.minecraft.util.AxisAlignedBB;

/**
 * A box from min to max.
 */
public class Cuboid6
{
	public Vector3 min, max;
	
	public Cuboid6(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		min = new Vector3(minX, minY, minZ);
		max = new Vector3(maxX, maxY, maxZ);
	}
	
	public AxisAlignedBB aabb()
	{
		return AxisAlignedBB.func_178781_a(min.x, min.y, min.z, max.x, max.y, max.z);
	}
}
