// Stand-in for Minecraft 1.8.9's EntityPlayer (see README): position, eye height and look.
package net.minecraft.entity.player;

import net.minecraft.util.Vec3;

public class EntityPlayer
{
	public double field_70165_t, field_70163_u, field_70161_v;
	
	/** Yaw 0 looks to +z and turns towards -x; pitch 90 looks straight down (degrees). */
	public float field_70177_z, field_70125_A;
	
	public float func_70047_e()
	{
		return 1.62F;
	}
	
	public Vec3 func_70676_i(float partialTicks)
	{
		double yaw = Math.toRadians(field_70177_z), pitch = Math.toRadians(field_70125_A);
		return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}
}
