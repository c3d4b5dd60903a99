package valnevia.raytracer.api;

import valnevia.raytracer.api.chickenbones.Cuboid6;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public interface ICubeManager
{
	/**
	 * Returns block-local boxes for one position and state. A hit's subHit indexes into this
	 * array.
	 */
	public Cuboid6[] getCuboids(World w, BlockPos pos, IBlockState state);
}
