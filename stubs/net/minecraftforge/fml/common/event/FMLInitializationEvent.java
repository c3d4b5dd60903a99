// Stand-in for Forge's FMLInitializationEvent (see README): carries nothing this project reads.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent
{
}
