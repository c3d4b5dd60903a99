// Stand-in for Minecraft 1.8.9's IBlockState (see README): a state knows its block.
package net.minecraft.block.state;

import net.minecraft.block.Block;

public interface IBlockState
{
	public Block func_177230_c();
}
