/*
 * Runs the same trace, selection, activation and manager cases once for a BlockTraceable subclass
 * and once for a BlockTraceableContainer subclass, which JUnit's Parameterized runner puts in
 * type. Before each test a new block goes at POS in a new world, and the player, made the client's
 * player, stands above box 1 looking straight down. The block subclasses are built by reflection,
 * so they report through static fields: hidden names a box their visibility check refuses, and
 * activatedID and activatedBox record the last activation. Each test binds its boxes or manager to
 * the new block in RayCubeRegistry.instance.
 */
package valnevia.raytracer.api.blocks;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameter;
import org.junit.runners.Parameterized.Parameters;

import valnevia.raytracer.RayCubeRegistry;
import valnevia.raytracer.api.ICubeManager;
import valnevia.raytracer.api.chickenbones.Cuboid6;
import valnevia.raytracer.api.chickenbones.Vector3;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * Jobs 5 to 8 through each block class, bound by the registry that plugins get. The full box
 * is the block's bounds at its position, so it shows where func_149676_a and func_180654_a put them.
 */
@RunWith(Parameterized.class)
public class BlockTraceableTest
{
	/**
	 * At POS, BOX0 spans x 2 to 2.5 and BOX1 x 2.5 to 3, and both fill y 70 to 71 and z 5 to 6.
	 */
	static final Cuboid6 BOX0 = new Cuboid6(0, 0, 0, 0.5, 1, 1), BOX1 = new Cuboid6(0.5, 0, 0, 1, 1, 1);
	static final BlockPos POS = new BlockPos(2, 70, 5);
	static int hidden, activatedID;
	static Cuboid6 activatedBox;
	
	public static class Plain extends BlockTraceable
	{
		public Plain()
		{
			super(Material.field_151576_e, RayCubeRegistry.instance);
		}
		
		public AxisAlignedBB getFullBoundingBox(World w, BlockPos p, IBlockState s)
		{
			// Built from the bounds fields plus the position, so with the default bounds of 0 to 1
			// it is (2, 70, 5) to (3, 71, 6).
			return AxisAlignedBB.func_178781_a(field_149759_B + p.func_177958_n(), field_149760_C + p.func_177956_o(), field_149754_D + p.func_177952_p(), field_149755_E + p.func_177958_n(), field_149756_F + p.func_177956_o(), field_149757_G + p.func_177952_p());
		}
		
		public boolean onBoxActivated(int boxID, Cuboid6 box, World w, BlockPos p, IBlockState s, EntityPlayer e, EnumFacing f, float x, float y, float z)
		{
			activatedID = boxID;
			activatedBox = box;
			return true;
		}
		
		/**
		 * Refuses only the box numbered hidden and otherwise defers to the parent; a hidden of -1
		 * refuses none.
		 */
		public boolean canSeeCouboid(World w, BlockPos p, int boxID, Cuboid6 box, Vector3 start, Vector3 end)
		{
			return boxID != hidden && super.canSeeCouboid(w, p, boxID, box, start, end);
		}
	}
	
	public static class Container extends BlockTraceableContainer
	{
		public Container()
		{
			super(Material.field_151576_e, RayCubeRegistry.instance);
		}
		
		public AxisAlignedBB getFullBoundingBox(World w, BlockPos p, IBlockState s)
		{
			return AxisAlignedBB.func_178781_a(field_149759_B + p.func_177958_n(), field_149760_C + p.func_177956_o(), field_149754_D + p.func_177952_p(), field_149755_E + p.func_177958_n(), field_149756_F + p.func_177956_o(), field_149757_G + p.func_177952_p());
		}
		
		public boolean onBoxActivated(int boxID, Cuboid6 box, World w, BlockPos p, IBlockState s, EntityPlayer e, EnumFacing f, float x, float y, float z)
		{
			activatedID = boxID;
			activatedBox = box;
			return true;
		}
		
		public boolean canSeeCouboid(World w, BlockPos p, int boxID, Cuboid6 box, Vector3 start, Vector3 end)
		{
			return boxID != hidden && super.canSeeCouboid(w, p, boxID, box, start, end);
		}
	}
	
	/**
	 * {0} names each run after its block class.
	 */
	@Parameters(name = "{0}")
	public static Iterable<Object> blockClasses()
	{
		return Arrays.<Object>asList(Plain.class, Container.class);
	}
	
	@Parameter
	public Class<? extends Block> type;
	
	private Block block;
	private final World world = new World();
	private final EntityPlayer player = new EntityPlayer();
	
	@Before
	public void placeBlockAndLookDownAtBox1() throws Exception
	{
		// newInstance needs the public no-argument constructor.
		block = type.newInstance();
		world.func_175656_a(POS, block.func_176223_P());
		hidden = -1;
		activatedID = -1;
		activatedBox = null;
		player.field_70165_t = 2.75;
		player.field_70163_u = 71.5;
		player.field_70161_v = 5.5;
		// Pitch 90 gives a look of about (0, -1, 0); from eyes at 71.5 + 1.62 = 73.12 the 4.5
		// reach goes down to 68.62, crossing the top face at local x 0.75, which is box 1.
		player.field_70125_A = 90;
		Minecraft.func_71410_x().field_71439_g = player;
	}
	
	private void bind(Cuboid6... boxes)
	{
		// The cast selects the overload for the block's class.
		if(block instanceof BlockTraceable)
		{
			RayCubeRegistry.instance.bindBlockCube6((BlockTraceable)block, boxes);
		}
		else
		{
			RayCubeRegistry.instance.bindBlockCube6((BlockTraceableContainer)block, boxes);
		}
	}
	
	private static void assertBox(AxisAlignedBB box, double... expected)
	{
		assertArrayEquals(expected, new double[] {box.field_72340_a, box.field_72338_b, box.field_72339_c, box.field_72336_d, box.field_72337_e, box.field_72334_f}, 1e-6);
	}
	
	@Test
	public void traceGivesTheNearestBoxNotRefusedWithItsOwnIndexAndFace()
	{
		bind(BOX0, BOX1);
		// This segment along +x at y 70.5, z 5.5 is 3 long and enters BOX0 at x 2, one third
		// along, through its west face, and BOX1 later, at x 2.5.
		Vec3 west = new Vec3(1, 70.5, 5.5), east = new Vec3(4, 70.5, 5.5);
		
		MovingObjectPosition hit = block.func_180636_a(world, POS, west, east);
		assertEquals(0, hit.subHit);
		assertEquals(EnumFacing.WEST, hit.field_178784_b);
		assertEquals(2, hit.field_72307_f.field_72450_a, 1e-9);
		
		// Going straight down at x 2.75 meets only box 1, through its top face.
		hit = block.func_180636_a(world, POS, new Vec3(2.75, 72, 5.5), new Vec3(2.75, 69, 5.5));
		assertEquals(1, hit.subHit);
		assertEquals(EnumFacing.UP, hit.field_178784_b);
		
		// With box 0 refused, the nearest remaining hit is box 1 at x 2.5.
		hidden = 0;
		hit = block.func_180636_a(world, POS, west, east);
		assertEquals(1, hit.subHit);
		assertEquals(2.5, hit.field_72307_f.field_72450_a, 1e-9);
		
		// At y 72 the segment passes over the block, whose top is at 71.
		assertNull("no box hit falls back to the plain trace", block.func_180636_a(world, POS, new Vec3(1, 72, 5.5), new Vec3(4, 72, 5.5)));
	}
	
	@Test
	public void theLookedAtBoxIsSelectedAndActivatedUntilTheBoundsAreReset()
	{
		bind(BOX0, BOX1);
		// Set to DOWN first so the next check shows that the selection wrote UP.
		TraceData.current_face = EnumFacing.DOWN;
		
		// The client's player looks down at box 1, so the selection is box 1 offset by POS.
		assertBox(block.func_180646_a(world, POS), 2.5, 70, 5, 3, 71, 6);
		assertEquals(EnumFacing.UP, TraceData.current_face);
		// Activation returns what onBoxActivated returns and hands it the bound BOX1 object
		// itself, not a copy.
		assertTrue(block.func_180639_a(world, POS, block.func_176223_P(), player, EnumFacing.UP, 0, 0, 0));
		assertEquals(1, activatedID);
		assertSame(BOX1, activatedBox);
		// The selection has narrowed the bounds fields to box 1, and they stay that way until
		// func_180654_a runs.
		assertBox(block.func_180640_a(world, POS, block.func_176223_P()), 2.5, 70, 5, 3, 71, 6);
		
		block.func_180654_a(world, POS);
		assertBox(block.func_180640_a(world, POS, block.func_176223_P()), 2, 70, 5, 3, 71, 6);
		// 3 for both classes, even though the BlockContainer parent gives -1.
		assertEquals(3, block.func_149645_b());
		
		player.field_70125_A = -90;
		// Looking straight up crosses no box, so the selection is the whole block.
		assertBox(block.func_180646_a(world, POS), 2, 70, 5, 3, 71, 6);
	}
	
	@Test
	public void aManagerBoundBlockTracesTheManagersBoxesForItsPlace()
	{
		final Object[] asked = new Object[3];
		// Held in an array so the lambda can return a different array after it is created, as is
		// done below.
		final Cuboid6[][] boxes = {{BOX0, BOX1}};
		ICubeManager manager = (w, p, s) ->
		{
			asked[0] = w;
			asked[1] = p;
			asked[2] = s;
			return boxes[0];
		};
		if(block instanceof BlockTraceable)
		{
			RayCubeRegistry.instance.bindBlockCubeManager((BlockTraceable)block, manager);
		}
		else
		{
			RayCubeRegistry.instance.bindBlockCubeManager((BlockTraceableContainer)block, manager);
		}
		
		assertBox(block.func_180646_a(world, POS), 2.5, 70, 5, 3, 71, 6);
		// The manager was called with the world, POS and the block's default state.
		assertArrayEquals(new Object[] {world, POS, block.func_176223_P()}, asked);
		// The clicking player picks the box, not the client's player, who looks away here.
		Minecraft.func_71410_x().field_71439_g = new EntityPlayer();
		assertTrue(block.func_180639_a(world, POS, block.func_176223_P(), player, EnumFacing.UP, 0, 0, 0));
		assertEquals(1, activatedID);
		// With boxes from a manager, onBoxActivated receives index 1 but a null box.
		assertNull(activatedBox);
		
		// Makes the manager answer null for this state.
		boxes[0] = null;
		assertNull("a state without boxes falls back to the plain trace", block.func_180636_a(world, POS, new Vec3(1, 70.5, 5.5), new Vec3(4, 70.5, 5.5)));
	}
}
