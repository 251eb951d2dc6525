/*
 * Drop-down viewer for an Integer code, 0 or 1, shown as a minus or plus label. Labels go in
 * through setValue and come back as the matching key through getValue, and the nested cell viewer
 * draws table cells from the same static map.
 */
package ru.raltezo.vms.ui.waybill;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

public class DirectionPassingViewer<T> extends EnumerationViewer<T> {

	private static Map<Integer, String> map;
	
	public static class DirectionPassingCellViewer<T> extends DefaultTableCellViewer<T> {

		public DirectionPassingCellViewer(UIFactory<T> factory) {
			super(factory);
		}
		@Override
		public void setValue(Object object) {
			super.setValue(map.get(object));
		}	
	}

	public Class getTableCellViewerClass() {
		return DirectionPassingCellViewer.class;
	}	

	public DirectionPassingViewer(UIFactory<T> factory) {
		super(factory);
		map = new HashMap<Integer, String>();
        map.put(0, "  -  ");
        map.put(1, "  +  ");
	}	
    /**
     * Options come from the HashMap's values, so their order follows the map's iteration order,
     * not the key order.
     */
    protected List<?> getDirectoryItems() {
    	return new ArrayList<String>(map.values());
    }
    public Object getValue() {
    	String s = (String)super.getValue();
    	for (Integer i : map.keySet()){
    		if (map.get(i).equals(s)) return i; 
    	}
    	return null;
    }
    
    @Override
    public void setValue(Object object) {
    	if (object == null)
    	{
    		super.setValue(null);
    		return;
    	}
    	// A code other than 0 or 1 finds no label and clears the field.
    	super.setValue(map.get(object));
    }
}
