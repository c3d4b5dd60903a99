// Stand-in for Minecraft 1.8.9's Block (see README): only the members this project calls.
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block
{
	protected double field_149759_B, field_149760_C, field_149754_D, field_149755_E, field_149756_F, field_149757_G;
	
	private final IBlockState field_176228_M = () -> this;
	
	public Block(Material material)
	{
		this(material, null);
	}
	
	public Block(Material material, MapColor mapColor)
	{
		func_149676_a(0, 0, 0, 1, 1, 1);
	}
	
	public final void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ)
	{
		field_149759_B = minX;
		field_149760_C = minY;
		field_149754_D = minZ;
		field_149755_E = maxX;
		field_149756_F = maxY;
		field_149757_G = maxZ;
	}
	
	public final IBlockState func_176223_P()
	{
		return field_176228_M;
	}
	
	public int func_149645_b()
	{
		return 3;
	}
	
	/** The plain block trace of the game is not rebuilt: it answers no hit. */
	public MovingObjectPosition func_180636_a(World w, BlockPos p, Vec3 start, Vec3 end)
	{
		return null;
	}
	
	public boolean func_180639_a(World w, BlockPos p, IBlockState s, EntityPlayer e, EnumFacing f, float x, float y, float z)
	{
		return false;
	}
	
	/**
	 * This and the next method give null here, whereas Minecraft's block returns its bounds offset
	 * by the position.
	 */
	public AxisAlignedBB func_180640_a(World w, BlockPos p, IBlockState s)
	{
		return null;
	}
	
	public AxisAlignedBB func_180646_a(World w, BlockPos p)
	{
		return null;
	}
	
	public void func_180654_a(IBlockAccess w, BlockPos p)
	{
	}
}
