// Stand-in for Minecraft 1.8.9's MapColor (see README): a type for the block constructors only.
package net.minecraft.block.material;

public class MapColor
{
}
