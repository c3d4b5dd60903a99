// Stand-in for Forge's FMLPostInitializationEvent (see README): carries nothing this project reads.
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent
{
}
