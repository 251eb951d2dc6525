/*
 * Offers a selector over a fixed set of data-source names and translates between stored keys and
 * displayed values through a static map. The constructor fills the map, getDirectoryItems supplies
 * its values for display, getValue maps a displayed value back to a key, and setValue maps a key
 * to its displayed value.
 */
package ru.raltezo.vms.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

public class TypeDataSourceViewer<T> extends EnumerationViewer<T>{

	/**
	 * This map is static, so each construction replaces the map that every instance reads. Both
	 * entries use the same text as key and value, so both lookups return their input for these two
	 * names.
	 */
	static private Map<String, String> map;
	
	public TypeDataSourceViewer(UIFactory<T> factory) 
	{
		super(factory);
		
		map = new HashMap<String, String>();
		map.put("Глонасс", "Глонасс");
		map.put("МИС", "МИС");
		
	}

	@Override
	protected List<?> getDirectoryItems() {
		// Returns a new list of the map values. Its order follows HashMap iteration, not the order
		// of the put calls.
		return new ArrayList<String>(map.values());
	}

	
	// Maps the displayed value back to its key
	@Override
	public Object getValue() {
		String s = (String)super.getValue();
		// Searches the keys one by one for the displayed value. A null value or a value not in the
		// map matches nothing, so the method returns null.
		for(String i : map.keySet())
		{
			if(map.get(i).equals(s)) return i;
		}
		return null;
	}

	
	@Override
	public void setValue(Object object) {
		if(object == null)
		{
			super.setValue(null);
			return;
		}
		// A key that is absent from the map, or an object that is not a String, makes get return
		// null. The viewer is then cleared, just as for a null argument.
		super.setValue(map.get(object));
		
	}

	
}
