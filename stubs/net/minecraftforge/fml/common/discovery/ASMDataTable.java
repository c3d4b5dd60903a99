// Stand-in for Forge's ASMDataTable (see README): the host adds each annotated class by name with addASMData.
package net.minecraftforge.fml.common.discovery;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ASMDataTable
{
	/**
	 * Unlike Forge's ASMData, this keeps only the class name, without object name or annotation
	 * values.
	 */
	public static class ASMData
	{
		private final String className;
		
		public ASMData(String className)
		{
			this.className = className;
		}
		
		public String getClassName()
		{
			return className;
		}
	}
	
	private final Map<String, Set<ASMData>> data = new HashMap<String, Set<ASMData>>();
	
	public void addASMData(String annotationClassName, String className)
	{
		if(!data.containsKey(annotationClassName))
		{
			data.put(annotationClassName, new LinkedHashSet<ASMData>());
		}
		data.get(annotationClassName).add(new ASMData(className));
	}
	
	public Set<ASMData> getAll(String annotationClassName)
	{
		return data.containsKey(annotationClassName) ? data.get(annotationClassName) : Collections.<ASMData>emptySet();
	}
}
