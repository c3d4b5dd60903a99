/*
 * Checks RayTracer's single-box trace and its list trace on boxes near the origin, with no world
 * or block involved.
 */
package valnevia.raytracer.api.chickenbones;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;

public class RayTracerTest
{
	private final RayTracer tracer = new RayTracer();
	private final Cuboid6 unit = new Cuboid6(0, 0, 0, 1, 1, 1);
	
	@Test
	public void aCrossedBoxGivesItsEntryPointFaceAndDistanceAndAMissedOneNothing()
	{
		// The segment from x -1 to 3 is 4 long and enters at x 0, a quarter of the way along, so
		// dist is 0.25 * 4 = 1 and the face is WEST.
		assertTrue(tracer.rayTraceCuboid(new Vector3(-1, 0.5, 0.25), new Vector3(3, 0.5, 0.25), unit));
		assertEquals(EnumFacing.WEST, tracer.side);
		assertEquals(0, tracer.hit.field_72450_a, 1e-9);
		assertEquals(0.25, tracer.hit.field_72449_c, 1e-9);
		assertEquals(1, tracer.dist, 1e-9);
		
		// Moving down, it enters at y 1, halfway along the 4-long segment, so dist is 2 and the
		// face is the one after DOWN, which is UP.
		assertTrue(tracer.rayTraceCuboid(new Vector3(0.5, 3, 0.5), new Vector3(0.5, -1, 0.5), unit));
		assertEquals(EnumFacing.UP, tracer.side);
		assertEquals(2, tracer.dist, 1e-9);
		
		// With no y motion and y at 1.5, outside 0 to 1, the box is rejected at once.
		assertFalse(tracer.rayTraceCuboid(new Vector3(-1, 1.5, 0.5), new Vector3(3, 1.5, 0.5), unit));
		assertFalse("the segment ends before the box", tracer.rayTraceCuboid(new Vector3(-3, 0.5, 0.5), new Vector3(-0.5, 0.5, 0.5), unit));
	}
	
	@Test
	public void crossedBoxesComeBackNearestFirstWithTheirIndexes()
	{
		// Along +z at x and y 0.5, box 4 is entered at z 0 (dist 1) and box 7 at z 0.5 (dist 1.5),
		// while box 3, at y 2 to 3, is missed.
		List<IndexedCuboid6> boxes = Arrays.asList(new IndexedCuboid6(7, new Cuboid6(0, 0, 0.5, 1, 1, 1)), new IndexedCuboid6(3, new Cuboid6(0, 2, 0, 1, 3, 0.5)), new IndexedCuboid6(4, new Cuboid6(0, 0, 0, 1, 1, 0.5)));
		List<ExtendedMOP> hits = new ArrayList<ExtendedMOP>();
		
		tracer.rayTraceCuboids(new Vector3(0.5, 0.5, -1), new Vector3(0.5, 0.5, 2), boxes, new BlockCoord(new BlockPos(0, 0, 0)), null, hits);
		
		assertEquals(2, hits.size());
		assertEquals(4, hits.get(0).subHit);
		assertEquals(EnumFacing.NORTH, hits.get(0).field_178784_b);
		assertEquals(7, hits.get(1).subHit);
	}
}
