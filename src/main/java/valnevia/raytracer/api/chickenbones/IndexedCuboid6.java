package valnevia.raytracer.api.chickenbones;

/**
 * A box carrying its index in the array of boxes it came from.
 */
public class IndexedCuboid6 extends Cuboid6
{
	public final int index;
	
	public IndexedCuboid6(int index, Cuboid6 cuboid)
	{
		super(cuboid.min.x, cuboid.min.y, cuboid.min.z, cuboid.max.x, cuboid.max.y, cuboid.max.z);
		this.index = index;
	}
}
