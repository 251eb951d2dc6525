/*
 * Enumeration viewer that shows an integer row type as a text label and converts a chosen label
 * back to its integer key. A static map, filled on first need, drives the nested cell viewer, the
 * dropdown items and the static getCurrentValue lookup.
 */
package ru.raltezo.vms.ui.event.journaldispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

public class TypeRowViewer<T> extends EnumerationViewer<T> {

	
	
	public Class getTableCellViewerClass() {

		return TypeRowTableCellViewer.class;

	}

	public static class TypeRowTableCellViewer<T> extends
			DefaultTableCellViewer<T> {

		public TypeRowTableCellViewer(UIFactory<T> factory) {

			super(factory);

		}

		public void setValue(Object object) {
			
			// Unknown keys and null map to a null cell value.
			super.setValue(map.get(object));

		}

	}

	/**
	 * Shared by all instances; built lazily by the constructor or by getCurrentValue.
	 */
	private static Map<Integer, String> map ;

	public TypeRowViewer(UIFactory<T> factory) {

		super(factory);
		if (map == null) {
			setMapValue();
		}
	
	}
	public static void setMapValue(){
		map = new HashMap<Integer, String>();
		map.put(0, "Событие");
		map.put(1, "Смена статуса ТС");
	}

	protected List<?> getDirectoryItems() {

		// Label order follows HashMap iteration, not key order.
		return new ArrayList<String>(map.values());

	}

	public Object getValue() {
		// Reverse lookup by scanning the entries: the label stored under key 1 yields 1, while an
		// unknown label or null yields null.
		String s = (String) super.getValue();
		Iterator<Integer> iterator = map.keySet().iterator();
		while (iterator.hasNext()) {
			Integer i = iterator.next();
			if (map.get(i).equals(s))
				return i;
		}

		return null;

	}

	public void setValue(Object object) {
		

		if (object == null) {

			super.setValue(null);

		} else {
			
			super.setValue(map.get(object));
		
		}

	}

	/**
	 * Example: key 0 gives its label, while key 5 or null gives an empty string instead of null.
	 */
	public static String getCurrentValue(Integer key) {
		if (map == null) {
			setMapValue();
		}
		String rez = map.get(key);
		if (rez == null) {
			rez = "";
		}
		return rez;
	}

}
