/*
 * Translates integer activity-status codes 0 to 7 into display labels for an enumeration viewer,
 * and translates them back. A static map is shared by every instance and by the nested table-cell
 * viewer. It is built lazily by the first viewer constructed or by the first getNameStatus call.
 * setValue turns a code into its label for display, and getValue finds the shown label in the map
 * and returns its key.
 */
package ru.raltezo.common.ui.users;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

public class ActivityStatusViewer<T> extends EnumerationViewer<T> {
	
	/**
	 * Shared by all instances and the cell viewer; null means createMap has not run yet.
	 */
	private static Map<Integer, String> map;

	@Override
	public Class getTableCellViewerClass() {
		return ActivityStatusTableCellViewer.class;
	}
		
	public static class ActivityStatusTableCellViewer<T> extends DefaultTableCellViewer<T> {
		public ActivityStatusTableCellViewer(UIFactory<T> factory) {
			super(factory);
		}
		
		@Override
		public Object getValue() {
			return super.getValue();
		}
		
		@Override
		public void setValue(Object object) {
			// Shows the label for the code; a code missing from the map displays as null.
			super.setValue(map.get(object));
		}
	}

	@SuppressWarnings("unchecked")
	public ActivityStatusViewer(UIFactory<T> factory) {
		super(factory);
		if (map == null)
			createMap();
	}
	
	public static void createMap() {
		map = new HashMap<Integer, String>();
      	map.put(0, "создан");
      	map.put(1, "допущен к работе");
      	map.put(2, "нет допуска");
      	map.put(3, "вход с неразрешенного IP");
      	map.put(4, "неудачные попытки входа");
      	map.put(5, "временный запрет");
      	map.put(6, "заблокирован");
      	map.put(7, "доступ запрещен внешней системой");
	}
	
	@Override
	protected List<?> getDirectoryItems() {
		// Offers the labels in HashMap iteration order, which need not match code order.
		return new ArrayList<String>(map.values());
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Object getValue() {
		String s = (String)super.getValue();
		// Reverse lookup by linear scan over the keys; since the labels are unique, at most one
		// key matches, and an unknown label yields null.
		for (Integer i : map.keySet()) {				
			if (map.get(i).equals(s)) return i;
		}	
		return null;
	}
	@SuppressWarnings("unchecked")
	@Override
	public void setValue(Object object) {
		if (object == null) {
			super.setValue(null);
			return;
		}
		super.setValue(map.get(object));
	}
	
	  public static String getNameStatus(Integer ind) {
		    if (map==null)
		    	createMap();
		    String rez = map.get(ind);
		    // Unknown or null codes give an empty string rather than null, e.g. code 9 returns "".
		    if (rez==null) rez = ""; 
		    return rez;
	  }

}
