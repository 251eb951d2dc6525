/*
 * Drop-down viewer that shows a Boolean direction as one of two fixed labels and converts back.
 * setValue turns the key into its label, getValue finds the key whose label is selected, and the
 * nested cell viewer renders table cells from the same label map.
 */
package ru.raltezo.vms.ui.waybill;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

public class DirectionCoupleDateViewer<T> extends EnumerationViewer<T> {

	/**
	 * Static and replaced by every constructor call, so the cell viewer can only translate values
	 * once a viewer has been created.
	 */
	private static Map<Boolean, String> map;
	
	public static class DirectionCoupleDateCellViewer<T> extends DefaultTableCellViewer<T> {

		public DirectionCoupleDateCellViewer(UIFactory<T> factory) {
			super(factory);
		}
		@Override
		public void setValue(Object object) {
			super.setValue(map.get(object));
		}		
	}

	public Class getTableCellViewerClass() {
		return DirectionCoupleDateCellViewer.class;
	}	

	public DirectionCoupleDateViewer(UIFactory<T> factory) {
		super(factory);
		map = new HashMap<Boolean, String>();
        map.put(true, "от начальной");
        map.put(false, "от конечной");
	}	
    protected List<?> getDirectoryItems() {
    	return new ArrayList<String>(map.values());
    }
    public Object getValue() {
    	String s = (String)super.getValue();
    	// Linear search over the two keys; a null or unknown selection matches none and yields
    	// null.
    	for (Boolean i : map.keySet()){
    		if (map.get(i).equals(s)) return i; 
    	}
    	return null;
    }
    
    @Override
    public void setValue(Object object) {
    	if (object == null) {
    		super.setValue(null);
    		return;
    	}
    	super.setValue(map.get(object));
    }

}
