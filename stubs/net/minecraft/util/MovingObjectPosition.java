// Stand-in for Minecraft 1.8.9's MovingObjectPosition (see README): a block hit; the position is not kept, nothing reads it.
package net.minecraft.util;

public class MovingObjectPosition
{
	public EnumFacing field_178784_b;
	public Vec3 field_72307_f;
	public int subHit = -1;
	
	public MovingObjectPosition(Vec3 hitVec, EnumFacing side, BlockPos pos)
	{
		field_72307_f = hitVec;
		field_178784_b = side;
	}
}
