/*
 * Enumeration viewer that translates menu-type codes 0 to 2 into display labels and back, with a
 * nested cell viewer doing the forward lookup for table cells. The static map is rebuilt on every
 * constructor call and is shared by all instances and the cell viewer.
 */
package ru.raltezo.common.ui.users;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

public class TypeMenuViewer<T> extends EnumerationViewer<T> {
	
	private static Map<Integer, String> map;

	@Override
	public Class getTableCellViewerClass() {
		return TypeMenuTableCellViewer.class;
	}
		
	public static class TypeMenuTableCellViewer<T> extends DefaultTableCellViewer<T> {
		public TypeMenuTableCellViewer(UIFactory<T> factory) {
			super(factory);
		}
		
		@Override
		public Object getValue() {
			return super.getValue();
		}
		
		@Override
		public void setValue(Object object) {
			// Codes missing from the map display as null.
			super.setValue(map.get(object));
		}
	}

	@SuppressWarnings("unchecked")
	public TypeMenuViewer(UIFactory<T> factory) {
		super(factory);
	    map = new HashMap<Integer, String>();
      	map.put(0, "верхнее меню");
      	map.put(1, "дерево");
      	map.put(2, "оба варианта");
	}
	
	@Override
	protected List<?> getDirectoryItems() {
		return new ArrayList<String>(map.values());
	}
	
	
	@SuppressWarnings("unchecked")
	@Override
	public Object getValue() {
		String s = (String)super.getValue();
		// A null label returns null without scanning the map.
		if (s==null) {
        	return null;
		}
		// Linear search returning the code whose label equals s; an unknown label gives null.
		for (Integer i : map.keySet()) {				
			if (map.get(i).equals(s)) return i;
		}	
		return null;
	}
	@SuppressWarnings({ "unchecked"})
	@Override
	public void setValue(Object object) {
		// Null clears the display instead of being looked up.
		if (object == null) {
			super.setValue(null);
			return;
		}
		super.setValue(map.get(object));
	}
}
