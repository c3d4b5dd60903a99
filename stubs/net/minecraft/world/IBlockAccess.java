// Stand-in for Minecraft 1.8.9's IBlockAccess (see README).
package net.minecraft.world;

public interface IBlockAccess
{
}
