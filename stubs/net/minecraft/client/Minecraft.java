// Stand-in for Minecraft 1.8.9's client (see README): one instance holding the client's player.
package net.minecraft.client;

import net.minecraft.entity.player.EntityPlayer;

public class Minecraft
{
	private static final Minecraft field_71432_P = new Minecraft();
	
	public EntityPlayer field_71439_g;
	
	public static Minecraft func_71410_x()
	{
		return field_71432_P;
	}
}
