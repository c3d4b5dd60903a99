// Stand-in for Forge's FMLServerStartedEvent (see README): carries nothing this project reads.
package net.minecraftforge.fml.common.event;

public class FMLServerStartedEvent
{
}
