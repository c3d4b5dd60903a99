/*
 * Abstract block that splits itself into several cuboid sub-boxes, which an IRayCubeGetter
 * supplies either as a fixed array or through an ICubeManager asked per world, position and state.
 * func_180636_a offsets each sub-box by the block position, keeps those that canSeeCouboid
 * accepts, and lets the shared RayTracer pick the hit, whose subHit carries the box index.
 * func_180639_a and func_180646_a retrace to recover that index. The first passes the matching box
 * to onBoxActivated, and the second builds a world box from it and records the hit face in
 * TraceData.current_face. Subclasses supply getFullBoundingBox, which is used whenever no sub-box
 * applies.
 */
package valnevia.raytracer.api.blocks;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import valnevia.raytracer.api.IRayCubeGetter;
import valnevia.raytracer.api.chickenbones.BlockCoord;
import valnevia.raytracer.api.chickenbones.Cuboid6;
import valnevia.raytracer.api.chickenbones.ExtendedMOP;
import valnevia.raytracer.api.chickenbones.IndexedCuboid6;
import valnevia.raytracer.api.chickenbones.RayTracer;
import valnevia.raytracer.api.chickenbones.Vector3;

import net.minecraft.block.Block;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public abstract class BlockTraceable extends Block
{
	/**
	 * Source of this block's sub-boxes. Every method checks the fixed array before the
	 * ICubeManager, so a block bound to both uses only the array.
	 */
	private final IRayCubeGetter registry;
	
	/**
	 * One tracer per block instance, shared by canSeeCouboid and func_180636_a.
	 */
	protected final RayTracer rayTracer = new RayTracer();
	
	public BlockTraceable(Material material, IRayCubeGetter registry)
	{
		super(material);
		this.registry = registry;
	}

	public BlockTraceable(Material material, MapColor mapColor, IRayCubeGetter registry)
	{
		super(material, mapColor);
		this.registry = registry;
	}
	
	/**
	 * Box returned by func_180640_a, and by func_180646_a when the retrace misses or its index
	 * fits no sub-box.
	 */
	public abstract AxisAlignedBB getFullBoundingBox(World w, BlockPos p, IBlockState s);
	
	/**
	 * Hook run on activation with the retraced box index. The box is taken only from the fixed
	 * array, so a block served by an ICubeManager always receives null here. The return value is
	 * handed straight back by func_180639_a.
	 */
	public boolean onBoxActivated(int boxID, Cuboid6 box, World w, BlockPos p, IBlockState s, EntityPlayer e, EnumFacing f, float x, float y, float z)
	{
		return false;
	}
	
	/**
	 * Filter used by func_180636_a. The box arrives already offset into world coordinates. Ids are
	 * counted whether or not a box passes, so rejecting box 1 of three still reports the third box
	 * as index 2. The default keeps a box only when rayTraceCuboid returns true for it.
	 */
	public boolean canSeeCouboid(World w, BlockPos p, int boxID, Cuboid6 box, Vector3 start, Vector3 end)
	{
		return rayTracer.rayTraceCuboid(start, end, box);
	}
	
	@Override
	public final boolean func_180639_a(World w, BlockPos p, IBlockState s, EntityPlayer e, EnumFacing f, float x, float y, float z)
	{
		// Re-traces from the clicking player e to find which box was hit. A negative subHit counts
		// as box 0.
		MovingObjectPosition hit = RayTracer.retraceBlock(w, e, p);
		// The same index, hit.subHit floored at 0, selects both boxID and box, which keeps the two
		// paired. An empty array gives a null box.
		return this.onBoxActivated(hit != null ? Math.max(0, hit.subHit) : 0, registry.getBoundCubes6(this) != null && registry.getBoundCubes6(this).length > 0 ? registry.getBoundCubes6(this)[hit != null ? Math.max(0, hit.subHit) : 0] : null, w, p, s, e, f, x, y, z);
	}
	
	@Override
	public final AxisAlignedBB func_180640_a(World w, BlockPos p, IBlockState s)
	{
		return this.getFullBoundingBox(w, p, s);
	}
	
	@Override
	public final AxisAlignedBB func_180646_a(World w, BlockPos p)
	{
		// Retraces from field_71439_g of the Minecraft instance rather than from a passed entity,
		// so the chosen box depends on that entity and not only on w and p.
		MovingObjectPosition hit = RayTracer.retraceBlock(w, Minecraft.func_71410_x().field_71439_g, p);
		// Default result, kept whenever neither branch below matches a sub-box.
		AxisAlignedBB aabb = this.getFullBoundingBox(w, p, w.func_180495_p(p));
		
		// Array branch: it needs a hit whose subHit lies in 0..length-1. A subHit of -1, or one
		// equal to the length, keeps the full box.
		if(hit != null && registry.getBoundCubes6(this) != null && hit.subHit >= 0 && hit.subHit < registry.getBoundCubes6(this).length)
		{
			Cuboid6[] cubes = registry.getBoundCubes6(this);
			TraceData.current_face = hit.field_178784_b;
			func_149676_a((float)cubes[hit.subHit].min.x, (float)cubes[hit.subHit].min.y, (float)cubes[hit.subHit].min.z, (float)cubes[hit.subHit].max.x, (float)cubes[hit.subHit].max.y, (float)cubes[hit.subHit].max.z);
			// For a cube from (0.25, 0, 0.25) to (0.75, 0.5, 0.75) at a position reading 10, 64,
			// -3, the result spans 10.25, 64, -2.75 to 10.75, 64.5, -2.25. The values pass through
			// float on the way.
			aabb = AxisAlignedBB.func_178781_a(field_149759_B + p.func_177958_n(), field_149760_C + p.func_177956_o(), field_149754_D + p.func_177952_p(), field_149755_E + p.func_177958_n(), field_149756_F + p.func_177956_o(), field_149757_G + p.func_177952_p());
		}
		else if(hit != null && registry.getBoundCubes6(this) == null && this.registry.getBoundCubeManager(this) != null && registry.getBoundCubeManager(this).getCuboids(w, p, w.func_180495_p(p)) != null && hit.subHit >= 0 && hit.subHit < this.registry.getBoundCubeManager(this).getCuboids(w, p, w.func_180495_p(p)).length)
		{
			// Manager branch, reached only when there is no fixed array. getCuboids is called
			// again for each check and once more here, so the manager must return the same boxes
			// for repeated calls with equal arguments, or the bounds test above may not hold for
			// this array.
			Cuboid6[] cubes = registry.getBoundCubeManager(this).getCuboids(w, p, w.func_180495_p(p));
			TraceData.current_face = hit.field_178784_b;
			func_149676_a((float)cubes[hit.subHit].min.x, (float)cubes[hit.subHit].min.y, (float)cubes[hit.subHit].min.z, (float)cubes[hit.subHit].max.x, (float)cubes[hit.subHit].max.y, (float)cubes[hit.subHit].max.z);
			aabb = AxisAlignedBB.func_178781_a(field_149759_B + p.func_177958_n(), field_149760_C + p.func_177956_o(), field_149754_D + p.func_177952_p(), field_149755_E + p.func_177958_n(), field_149756_F + p.func_177956_o(), field_149757_G + p.func_177952_p());
		}
		
		return aabb;
	}
	
	@Override
	public final MovingObjectPosition func_180636_a(World world, BlockPos p, Vec3 start, Vec3 end)
	{
		// Boxes that pass canSeeCouboid, each paired with its position in the source array.
		List<IndexedCuboid6> cuboids = new LinkedList<IndexedCuboid6>();
		
		int id = 0;
		
		if(this.registry.getBoundCubes6(this) != null)
		{
			for(Cuboid6 c : this.registry.getBoundCubes6(this))
			{
				// Offsets the local cube by the block position, so it can be traced against start
				// and end in world space.
				Cuboid6 cc = new Cuboid6(c.aabb().field_72340_a + p.func_177958_n(), c.aabb().field_72338_b + p.func_177956_o(), c.aabb().field_72339_c + p.func_177952_p(), c.aabb().field_72336_d + p.func_177958_n(), c.aabb().field_72337_e + p.func_177956_o(), c.aabb().field_72334_f + p.func_177952_p());
				
				if(this.canSeeCouboid(world, p, id, cc, new Vector3(start), new Vector3(end)))
				{
					cuboids.add(new IndexedCuboid6(id, cc));
				}
				
				// Incremented for every box, accepted or not, so ids stay equal to array
				// positions.
				id++;
			}
		}
		else if(this.registry.getBoundCubeManager(this) != null && this.registry.getBoundCubeManager(this).getCuboids(world, p, world.func_180495_p(p)) != null)
		{
			for(Cuboid6 c : this.registry.getBoundCubeManager(this).getCuboids(world, p, world.func_180495_p(p)))
			{
				Cuboid6 cc = new Cuboid6(c.aabb().field_72340_a + p.func_177958_n(), c.aabb().field_72338_b + p.func_177956_o(), c.aabb().field_72339_c + p.func_177952_p(), c.aabb().field_72336_d + p.func_177958_n(), c.aabb().field_72337_e + p.func_177956_o(), c.aabb().field_72334_f + p.func_177952_p());
				
				if(this.canSeeCouboid(world, p, id, cc, new Vector3(start), new Vector3(end)))
				{
					cuboids.add(new IndexedCuboid6(id, cc));
				}
				
				id++;
			}
		}
		
		ArrayList<ExtendedMOP> list = new ArrayList<ExtendedMOP>();
		this.rayTracer.rayTraceCuboids(new Vector3(start), new Vector3(end), cuboids, new BlockCoord(p), this, list);
		// The first hit found among the accepted boxes wins. If none of them is hit, the plain
		// trace of super decides.
		return list.size() > 0 ? list.get(0) : super.func_180636_a(world, p, start, end);
	}
	
	@Override
	public void func_180654_a(IBlockAccess w, BlockPos p)
	{
	    // Passes the whole unit cube 0..1 to func_149676_a, in place of the sub-box values that
	    // func_180646_a passes.
	    func_149676_a(0, 0, 0, 1, 1, 1);
    }
}
