// Stand-in for Minecraft 1.8.9's BlockContainer (see README): a Block that would hold a tile entity.
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;

public abstract class BlockContainer extends Block
{
	protected BlockContainer(Material material)
	{
		super(material);
	}
	
	protected BlockContainer(Material material, MapColor mapColor)
	{
		super(material, mapColor);
	}
	
	@Override
	public int func_149645_b()
	{
		return -1;
	}
}
