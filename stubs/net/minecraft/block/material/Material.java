// Stand-in for Minecraft 1.8.9's Material (see README): only rock is kept.
package net.minecraft.block.material;

public class Material
{
	public static final Material field_151576_e = new Material();
}
