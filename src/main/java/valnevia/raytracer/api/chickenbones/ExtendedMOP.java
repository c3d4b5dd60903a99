package valnevia.raytracer.api.chickenbones;

import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;

/**
 * A hit on an indexed box: subHit is the box's index and dist the distance from the ray's start.
 */
public class ExtendedMOP extends MovingObjectPosition
{
	public final double dist;
	
	public ExtendedMOP(Vec3 hitVec, EnumFacing side, BlockPos pos, int subHit, double dist)
	{
		super(hitVec, side, pos);
		this.subHit = subHit;
		this.dist = dist;
	}
}
