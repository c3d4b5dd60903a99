/*
 * Overrides the base version to return the Minecraft client's current player instead of null.
 */
package valnevia.raytracer.proxy;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

public class CP extends MP
{
	@Override
	public EntityPlayer getClientPlayer()
	{
		return Minecraft.func_71410_x().field_71439_g;
	}
}
