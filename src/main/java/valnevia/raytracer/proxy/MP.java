/*
 * Default with no client player: getClientPlayer returns null, so callers must handle null.
 */
package valnevia.raytracer.proxy;

import net.minecraft.entity.player.EntityPlayer;

public class MP
{
	public EntityPlayer getClientPlayer()
	{
		return null;
	}
}
