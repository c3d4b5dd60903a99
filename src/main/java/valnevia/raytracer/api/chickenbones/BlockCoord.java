package valnevia.raytracer.api.chickenbones;

import net.minecraft.util.BlockPos;

/**
 * The integer coordinates of a block.
 */
public class BlockCoord
{
	public final int x, y, z;
	
	public BlockCoord(BlockPos pos)
	{
		x = pos.func_177958_n();
		y = pos.func_177956_o();
		z = pos.func_177952_p();
	}
}
