// Stand-in for Forge's FMLPreInitializationEvent (see README): the ASM table and the mod's metadata.
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.common.ModMetadata;
import net.minecraftforge.fml.common.discovery.ASMDataTable;

public class FMLPreInitializationEvent
{
	private final ASMDataTable asmData;
	private final ModMetadata metadata = new ModMetadata();
	
	public FMLPreInitializationEvent(ASMDataTable asmData)
	{
		this.asmData = asmData;
	}
	
	public ASMDataTable getAsmData()
	{
		return asmData;
	}
	
	public ModMetadata getModMetadata()
	{
		return metadata;
	}
}
