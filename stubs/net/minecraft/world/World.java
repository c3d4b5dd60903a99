// Stand-in for Minecraft 1.8.9's World (see README): only the block states set in it.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockPos;

public class World implements IBlockAccess
{
	private final Map<BlockPos, IBlockState> states = new HashMap<BlockPos, IBlockState>();
	
	public IBlockState func_180495_p(BlockPos pos)
	{
		return states.get(pos);
	}
	
	public boolean func_175656_a(BlockPos pos, IBlockState state)
	{
		states.put(pos, state);
		return true;
	}
}
