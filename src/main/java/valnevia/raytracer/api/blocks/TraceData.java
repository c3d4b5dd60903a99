package valnevia.raytracer.api.blocks;

import net.minecraft.util.EnumFacing;

/**
 * One static value shared by every traceable block. It is DOWN until the first sub box hit.
 */
public class TraceData
{
	/**The face of the last traced hit on a sub box*/
	public static EnumFacing current_face = EnumFacing.DOWN;
}
