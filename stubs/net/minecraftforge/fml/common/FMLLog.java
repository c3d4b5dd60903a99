// Stand-in for Forge's FMLLog (see README): prints one line to standard output.
package net.minecraftforge.fml.common;

import org.apache.logging.log4j.Level;

public class FMLLog
{
	public static void log(String targetLog, Level level, String format, Object... data)
	{
		System.out.println("[" + targetLog + "/" + level + "] " + String.format(format, data));
	}
}
