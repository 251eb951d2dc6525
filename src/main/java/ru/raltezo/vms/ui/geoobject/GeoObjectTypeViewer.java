/*
 * Edits an integer geographic object type as one of two labels, 0 for the point kind and 1 for the
 * area kind. getValue turns a label back into its code and setValue turns a code into its label. A
 * static map, built lazily, is shared by every instance, the table cell viewer and
 * getCurrentValue.
 */
package ru.raltezo.vms.ui.geoobject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

public class GeoObjectTypeViewer<T> extends EnumerationViewer<T>{
	public Class getTableCellViewerClass() {
		return GeoObjectTypeCellViewer.class;
	}

	public static class GeoObjectTypeCellViewer<T> 
			extends DefaultTableCellViewer<T> {
		public GeoObjectTypeCellViewer(UIFactory<T> factory) {
			super(factory);
		}
		@Override
		public void setValue(Object object){
		super.setValue(map.get(object));
		}		
	}
	/**
	 * Static, and built on demand by the constructor or getCurrentValue; the cell viewer reads it
	 * without building it.
	 */
	private static Map<Integer, String> map;
	public GeoObjectTypeViewer(UIFactory<T> factory) {
		super(factory);
		if (map == null)
			setMapValue(); 
	}
	public static void setMapValue(){
		map = new HashMap<Integer, String>();
		map.put(0, "точечный");
		map.put(1, "площадной");		
	}
	
    protected List<?> getDirectoryItems() {
    	return new ArrayList<String>(map.values());
    }
    @Override
	public Object getValue() {
		// Reverse lookup by scanning the keys: choosing "площадной" returns 1, while a label that
		// is not in the map, or null, returns null.
		String s = (String) super.getValue();
		for (Integer i : map.keySet()){
			if (map.get(i).equals(s))
				return i;
		}
		return null;
	}
    @Override
	public void setValue(Object object){
    	if (object == null)
    		super.setValue(null);
    	else
    		super.setValue(map.get(object));
	}
	/**
	 * Returns "" for a key with no label, for example 5 or null.
	 */
	public static String getCurrentValue(Integer key) {
		if (map == null)
			setMapValue();
		String rez =  map.get(key);
		if(rez == null)
			rez="";
		return rez;
	}
	
}
