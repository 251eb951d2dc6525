/*
 * Gives the same code-to-label editing as GeoObjectTypeViewer, but with its own static map, which
 * adds a blank " " entry under the null key so a search form can choose no type. getValue maps
 * that blank back to null, the same result it gives when no label matches.
 */
package ru.raltezo.vms.ui.geoobject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

public class GeoObjectTypeViewer2Search<T> extends EnumerationViewer<T>{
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
	private static Map<Integer, String> map;
	public GeoObjectTypeViewer2Search(UIFactory<T> factory) {
		super(factory);
		if (map == null)
			setMapValue(); 
	}
	public static void setMapValue(){
		map = new HashMap<Integer, String>();
		map.put(0, "точечный");
		map.put(1, "площадной");
		// empty choice for search
		map.put(null, " ");
	}
	
    protected List<?> getDirectoryItems() {
    	return new ArrayList<String>(map.values());
    }
    @Override
	public Object getValue() {
		String s = (String) super.getValue();
		for (Integer i : map.keySet()){
			if (map.get(i).equals(s))
				return i;
		}
		return null;
	}
    @Override
	public void setValue(Object object){
    	// Null goes to the superclass as null rather than as the " " label.
    	if (object == null)
    		super.setValue(null);
    	else
    		super.setValue(map.get(object));
	}
	/**
	 * Unlike the other viewer, a null key here yields " "; keys without a label, for example 5,
	 * still yield "".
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
