/*
 * Checks the mod's plugin loading, phase calls, posting by method name, cube binding and both
 * proxies by firing the four Forge events by hand in start. The library creates the plugins
 * itself, so Good reports into the static calls list. The bound blocks and the manager are static
 * so the tests can look them up in RayCubeRegistry.instance. Before each test System.out and
 * System.err go into log so that the library's messages can be searched, and after it the original
 * streams come back.
 */
package valnevia.raytracer;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import valnevia.raytracer.api.CubeGetterInstance;
import valnevia.raytracer.api.ICubeManager;
import valnevia.raytracer.api.IRayCubeGetter;
import valnevia.raytracer.api.IRayRegistry;
import valnevia.raytracer.api.blocks.BlockTraceable;
import valnevia.raytracer.api.blocks.BlockTraceableContainer;
import valnevia.raytracer.api.chickenbones.Cuboid6;
import valnevia.raytracer.api.registry.IRayCubeRegistry;
import valnevia.raytracer.proxy.CP;
import valnevia.raytracer.proxy.MP;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.ModMetadata;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartedEvent;

public class RayTraceLibTest
{
	/**
	 * Each Good hook adds its name only when it got RayCubeRegistry.instance, otherwise "?", so
	 * one list comparison checks both order and argument.
	 */
	static final List<String> calls = new ArrayList<String>();
	static final Cuboid6 BOX = new Cuboid6(0, 0, 0, 0.5, 0.5, 0.5);
	/**
	 * Ignores world, position and state and returns a new one-box array on each call.
	 */
	static final ICubeManager MANAGER = (w, p, s) -> new Cuboid6[] {BOX};
	/**
	 * The full bounding box is never used here, since these blocks are only bound, never traced.
	 */
	static final BlockTraceable FIXED = new BlockTraceable(Material.field_151576_e, RayCubeRegistry.instance)
	{
		public AxisAlignedBB getFullBoundingBox(World w, BlockPos p, IBlockState s)
		{
			return null;
		}
	};
	static final BlockTraceableContainer MANAGED = new BlockTraceableContainer(Material.field_151576_e, RayCubeRegistry.instance)
	{
		public AxisAlignedBB getFullBoundingBox(World w, BlockPos p, IBlockState s)
		{
			return null;
		}
	};
	
	private final ByteArrayOutputStream log = new ByteArrayOutputStream();
	private final PrintStream out = System.out, err = System.err;
	
	/**
	 * Does not implement IRayRegistry; the first test expects "Failed to load" for it and drops it
	 * from plugins.
	 */
	public static class NotAPlugin
	{
	}
	
	/**
	 * Every hook throws, yet the tests expect it to stay a plugin, with its failure logged and
	 * other plugins' hooks still run.
	 */
	public static class Throwing implements IRayRegistry
	{
		public void preInit(IRayCubeGetter g) { throw new IllegalStateException(); }
		public void middleInit(IRayCubeGetter g) { throw new IllegalStateException(); }
		public void postInit(IRayCubeGetter g) { throw new IllegalStateException(); }
		public void registerCubes(IRayCubeRegistry r) { throw new IllegalStateException(); }
	}
	
	/**
	 * The four annotated fields cover the cases that get filled (final, of IRayCubeGetter or a
	 * supertype) and those skipped (not final, or an unrelated type), as the first test asserts.
	 */
	public static class Good implements IRayRegistry
	{
		@CubeGetterInstance public final IRayCubeGetter getter = null;
		@CubeGetterInstance public final Object supertype = null;
		@CubeGetterInstance public IRayCubeGetter notFinal;
		@CubeGetterInstance public final String wrongType = null;
		
		public void preInit(IRayCubeGetter g) { calls.add(g == RayCubeRegistry.instance ? "preInit" : "?"); }
		public void middleInit(IRayCubeGetter g) { calls.add(g == RayCubeRegistry.instance ? "middleInit" : "?"); }
		public void postInit(IRayCubeGetter g) { calls.add(g == RayCubeRegistry.instance ? "postInit" : "?"); }
		
		public void registerCubes(IRayCubeRegistry r)
		{
			calls.add(r == RayCubeRegistry.instance ? "registerCubes" : "?");
			r.bindBlockCube6(FIXED, BOX);
			r.bindBlockCubeManager(MANAGED, MANAGER);
		}
		
		/**
		 * Reached only when postToPlugins calls it by name with a String.
		 */
		public void hello(String s)
		{
			calls.add("hello " + s);
		}
	}
	
	@Before
	public void captureLog()
	{
		calls.clear();
		// Autoflush sends each printed line into log at once.
		System.setOut(new PrintStream(log, true));
		System.setErr(new PrintStream(log, true));
	}
	
	@After
	public void restoreLog()
	{
		System.setOut(out);
		System.setErr(err);
	}
	
	/** Fires the four phases as Forge does, with the given classes listed under the api annotation. */
	private static ModMetadata start(Class<?>... listed)
	{
		// Classes are added in the order listed; the first test relies on this to find Good at
		// index 1.
		ASMDataTable table = new ASMDataTable();
		for(Class<?> c : listed)
		{
			table.addASMData(valnevia.raytracer.api.RayTraceLib.class.getName(), c.getName());
		}
		// Kept so that the metadata written during preInit can be returned.
		FMLPreInitializationEvent pre = new FMLPreInitializationEvent(table);
		RayTraceLib mod = new RayTraceLib();
		mod.preInit(pre);
		mod.init(new FMLInitializationEvent());
		mod.postInit(new FMLPostInitializationEvent());
		mod.start(new FMLServerStartedEvent());
		return pre.getModMetadata();
	}
	
	@Test
	public void loadsListedPluginsInjectsTheRegistryAndRunsThePhasesInOrder()
	{
		ModMetadata meta = start(Throwing.class, NotAPlugin.class, Good.class);
		
		// Throwing and Good remain; NotAPlugin is dropped.
		assertEquals(2, RayTraceLib.plugins.size());
		assertTrue(log.toString().contains("Failed to load: " + NotAPlugin.class.getName()));
		Good good = (Good)RayTraceLib.plugins.get(1);
		assertSame(RayCubeRegistry.instance, good.getter);
		assertSame(RayCubeRegistry.instance, good.supertype);
		assertNull(good.notFinal);
		assertNull(good.wrongType);
		
		assertTrue(log.toString().contains("Can't invoke method \"preInit\" in class \"" + Throwing.class.getName() + "\""));
		// The exception from Throwing's preInit does not stop Good's hooks, and each of those runs
		// once, in phase order.
		assertEquals(Arrays.asList("preInit", "middleInit", "postInit", "registerCubes"), calls);
		
		assertEquals("exampledevraytracelib", meta.modId);
		assertEquals("0.0.1", meta.version);
		assertEquals(Arrays.asList("ExampleDev"), meta.authorList);
		assertFalse(meta.autogenerated);
	}
	
	@Test
	public void postToPluginsCallsTheMatchingMethodAndLogsPluginsWithoutIt()
	{
		start(Throwing.class, Good.class);
		// Removes the hook names left by start so only the posted call remains.
		calls.clear();
		
		RayTraceLib.postToPlugins("hello", "world");
		
		assertEquals(Arrays.asList("hello world"), calls);
		// Throwing has no hello method, which is logged, while Good still gets the call.
		assertTrue(log.toString().contains("Can't invoke method \"hello\" in class \"" + Throwing.class.getName() + "\""));
	}
	
	@Test
	public void registerCubesBindsEachBlockItsOwnBoxesOrManager()
	{
		start(Good.class);
		
		// Each block has only the kind it was bound, and the other lookup gives null.
		assertArrayEquals(new Cuboid6[] {BOX}, RayCubeRegistry.instance.getBoundCubes6(FIXED));
		assertNull(RayCubeRegistry.instance.getBoundCubeManager(FIXED));
		assertSame(MANAGER, RayCubeRegistry.instance.getBoundCubeManager(MANAGED));
		assertNull(RayCubeRegistry.instance.getBoundCubes6(MANAGED));
	}
	
	@Test
	public void clientProxyGivesTheClientsPlayerAndServerProxyNone()
	{
		EntityPlayer player = new EntityPlayer();
		// CP answers with the player held here; MP answers null.
		Minecraft.func_71410_x().field_71439_g = player;
		
		assertSame(player, new CP().getClientPlayer());
		assertNull(new MP().getClientPlayer());
	}
}
