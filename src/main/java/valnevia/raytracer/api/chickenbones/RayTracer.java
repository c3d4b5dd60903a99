package valnevia.raytracer.api.chickenbones;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * Traces segments against boxes. Each instance keeps the hit point, face and distance of its last
 * trace that crossed a box.
 */
public class RayTracer
{
	/** Faces entered along x, y and z when moving towards +; the next face in EnumFacing when moving towards -. */
	private static final EnumFacing[] ENTERED = {EnumFacing.WEST, EnumFacing.DOWN, EnumFacing.NORTH};
	
	public Vec3 hit;
	public EnumFacing side;
	public double dist;
	
	/**
	 * True when the segment from start to end enters the box; a start inside the box enters nowhere.
	 */
	public boolean rayTraceCuboid(Vector3 start, Vector3 end, Cuboid6 box)
	{
		double[] from = {start.x, start.y, start.z};
		double[] step = {end.x - start.x, end.y - start.y, end.z - start.z};
		double[] min = {box.min.x, box.min.y, box.min.z};
		double[] max = {box.max.x, box.max.y, box.max.z};
		double near = Double.NEGATIVE_INFINITY, far = Double.POSITIVE_INFINITY;
		int axis = -1;
		
		for(int i = 0; i < 3; i++)
		{
			if(step[i] == 0)
			{
				if(from[i] < min[i] || from[i] > max[i])
				{
					return false;
				}
				continue;
			}
			double in = ((step[i] > 0 ? min[i] : max[i]) - from[i]) / step[i];
			if(in > near)
			{
				near = in;
				axis = i;
			}
			far = Math.min(far, ((step[i] > 0 ? max[i] : min[i]) - from[i]) / step[i]);
		}
		
		if(axis < 0 || near < 0 || near > 1 || near > far)
		{
			return false;
		}
		
		hit = new Vec3(from[0] + step[0] * near, from[1] + step[1] * near, from[2] + step[2] * near);
		side = EnumFacing.values()[ENTERED[axis].ordinal() + (step[axis] > 0 ? 0 : 1)];
		dist = near * Math.sqrt(step[0] * step[0] + step[1] * step[1] + step[2] * step[2]);
		return true;
	}
	
	/**
	 * Adds a hit at pos for each box crossed, keeping its index, and sorts hits nearest first.
	 */
	public void rayTraceCuboids(Vector3 start, Vector3 end, List<IndexedCuboid6> cuboids, BlockCoord pos, Block block, List<ExtendedMOP> hits)
	{
		for(IndexedCuboid6 cuboid : cuboids)
		{
			if(rayTraceCuboid(start, end, cuboid))
			{
				hits.add(new ExtendedMOP(hit, side, new BlockPos(pos.x, pos.y, pos.z), cuboid.index, dist));
			}
		}
		hits.sort((a, b) -> Double.compare(a.dist, b.dist));
	}
	
	/**
	 * Traces the block at pos again from the player's eyes along its look, out to the 4.5 block
	 * reach of a survival player.
	 */
	public static MovingObjectPosition retraceBlock(World world, EntityPlayer player, BlockPos pos)
	{
		Vec3 look = player.func_70676_i(1.0F);
		Vec3 start = new Vec3(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
		Vec3 end = new Vec3(start.field_72450_a + look.field_72450_a * 4.5, start.field_72448_b + look.field_72448_b * 4.5, start.field_72449_c + look.field_72449_c * 4.5);
		return world.func_180495_p(pos).func_177230_c().func_180636_a(world, pos, start, end);
	}
}
