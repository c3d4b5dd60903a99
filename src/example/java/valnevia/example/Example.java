/*
 * Loads one plugin through the library's four load phases by hand, places that plugin's two-box
 * block in a world and traces a player's look at it. main lists Plugin under the api annotation in
 * an ASMDataTable, puts a client-side proxy into RayTraceLib.proxy by reflection, then fires
 * preInit, init, postInit and start in that order. Plugin.preInit creates the block in a static
 * field, and registerCubes, which comes after the other hooks, binds two boxes to it, so the block
 * must exist before binding. The rest places the block, aims the player and the client's player at
 * box 1, and prints the hit, the selection box, the activated box and the proxy check.
 */
package valnevia.example;

import java.lang.reflect.Field;

import valnevia.raytracer.RayTraceLib;
import valnevia.raytracer.api.CubeGetterInstance;
import valnevia.raytracer.api.IRayCubeGetter;
import valnevia.raytracer.api.IRayRegistry;
import valnevia.raytracer.api.blocks.BlockTraceable;
import valnevia.raytracer.api.chickenbones.Cuboid6;
import valnevia.raytracer.api.chickenbones.RayTracer;
import valnevia.raytracer.api.registry.IRayCubeRegistry;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartedEvent;

/**
 * Does the host's part that Forge and Minecraft would do, on the stand-in in stubs/, with one
 * plugin whose block has two boxes.
 */
public class Example
{
	/**
	 * Named in full because the import of the mod class RayTraceLib already takes the simple name;
	 * main lists Plugin in the table itself.
	 */
	@valnevia.raytracer.api.RayTraceLib
	public static class Plugin implements IRayRegistry
	{
		/**
		 * Static so that registerCubes and main can reach the block that preInit creates.
		 */
		public static TwoBoxBlock block;
		
		/**
		 * preInit reads this field, not its argument, so it relies on the library filling the
		 * field before that call; the tests show that such a final field receives
		 * RayCubeRegistry.instance.
		 */
		@CubeGetterInstance
		public final IRayCubeGetter cubeGetter = null;
		
		public void preInit(IRayCubeGetter getter)
		{
			block = new TwoBoxBlock(cubeGetter);
		}
		
		public void middleInit(IRayCubeGetter getter) {}
		
		public void postInit(IRayCubeGetter getter) {}
		
		public void registerCubes(IRayCubeRegistry registry)
		{
			// Index 0 is the low west half (x 0 to 0.5, y 0 to 0.5) and index 1 the full-height
			// east half; indexes follow argument order.
			registry.bindBlockCube6(block, new Cuboid6(0, 0, 0, 0.5, 0.5, 1), new Cuboid6(0.5, 0, 0, 1, 1, 1));
		}
	}
	
	public static class TwoBoxBlock extends BlockTraceable
	{
		public TwoBoxBlock(IRayCubeGetter registry)
		{
			super(Material.field_151576_e, registry);
		}
		
		@Override
		public AxisAlignedBB getFullBoundingBox(World w, BlockPos p, IBlockState s)
		{
			// At (10, 64, -3) this gives (10, 64, -3) to (11, 65, -2).
			return AxisAlignedBB.func_178781_a(p.func_177958_n(), p.func_177956_o(), p.func_177952_p(), p.func_177958_n() + 1, p.func_177956_o() + 1, p.func_177952_p() + 1);
		}
		
		@Override
		public boolean onBoxActivated(int boxID, Cuboid6 box, World w, BlockPos p, IBlockState s, EntityPlayer e, EnumFacing f, float x, float y, float z)
		{
			// The box is the bound Cuboid6 in block-local coordinates, so box 1 prints (0.5, 0.0,
			// 0.0) - (1.0, 1.0, 1.0).
			System.out.println("onBoxActivated: box " + boxID + " " + box.aabb());
			return true;
		}
	}
	
	public static void main(String[] args) throws Exception
	{
		ASMDataTable table = new ASMDataTable();
		table.addASMData(valnevia.raytracer.api.RayTraceLib.class.getName(), Plugin.class.getName());
		Field proxy = RayTraceLib.class.getField("proxy");
		// clientSide names the class to build, which newInstance needs to have a public
		// no-argument constructor; the proxy check at the end reads this field.
		proxy.set(null, Class.forName(proxy.getAnnotation(SidedProxy.class).clientSide()).newInstance());
		
		RayTraceLib mod = new RayTraceLib();
		mod.preInit(new FMLPreInitializationEvent(table));
		mod.init(new FMLInitializationEvent());
		mod.postInit(new FMLPostInitializationEvent());
		mod.start(new FMLServerStartedEvent());
		
		// The block spans (10, 64, -3) to (11, 65, -2); the player stands north of it looking
		// south (+z) at its right half, box 1.
		World world = new World();
		BlockPos pos = new BlockPos(10, 64, -3);
		world.func_175656_a(pos, Plugin.block.func_176223_P());
		EntityPlayer player = new EntityPlayer();
		// The eyes are at 63 + 1.62 = 64.62, and with yaw and pitch 0 the look is (0, 0, 1); the
		// 4.5 reach ends the segment at z -0.5, so it enters the north face at z -3 after 2
		// blocks, at local x 0.75, where only box 1 lies.
		player.field_70165_t = 10.75;
		player.field_70163_u = 63;
		player.field_70161_v = -5;
		// The selection printed below follows the client's player's look, so this must be set
		// first.
		Minecraft.func_71410_x().field_71439_g = player;
		
		MovingObjectPosition hit = RayTracer.retraceBlock(world, player, pos);
		// Prints box 1 and face NORTH.
		System.out.println("func_180636_a: box " + hit.subHit + ", face " + hit.field_178784_b);
		// Box 1 offset by the position: (10.5, 64, -3) to (11, 65, -2).
		System.out.println("func_180646_a: selection " + Plugin.block.func_180646_a(world, pos));
		// The hit offsets are passed as 0; the block picks box 1 from the player's look and prints
		// it in onBoxActivated.
		Plugin.block.func_180639_a(world, pos, world.func_180495_p(pos), player, hit.field_178784_b, 0, 0, 0);
		System.out.println("proxy player is the client's player: " + (RayTraceLib.proxy.getClientPlayer() == player));
	}
}
