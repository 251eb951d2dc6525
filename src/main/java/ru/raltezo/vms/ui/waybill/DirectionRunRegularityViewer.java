/*
 * Drop-down viewer translating the RunRegularity forward and backward direction constants into two
 * text labels and back. The editor, its option list and the nested table-cell viewer all read one
 * static map that the constructor fills.
 */
package ru.raltezo.vms.ui.waybill;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;
import ru.branerix.ws.objects.vms.entities.RunRegularity;

public class DirectionRunRegularityViewer<T> extends EnumerationViewer<T> {

	/**
	 * Static map shared with the cell viewer; each new viewer instance replaces it with an equal
	 * map, and the cell viewer needs at least one viewer built first.
	 */
	private static Map<Integer, String> map;
	
	public static class DirectionRunRegularityCellViewer<T> extends DefaultTableCellViewer<T> {

		public DirectionRunRegularityCellViewer(UIFactory<T> factory) {
			super(factory);
		}
		@Override
		public void setValue(Object object) {
			super.setValue(map.get(object));
		}
		
	}

	public Class getTableCellViewerClass() {
		return DirectionRunRegularityCellViewer.class;
	}	

	public DirectionRunRegularityViewer(UIFactory<T> factory) {
		super(factory);
		map = new HashMap<Integer, String>();
        map.put(RunRegularity.FORWARD_DIRECTION, "от начальной");
        map.put(RunRegularity.BACKWARD_DIRECTION, "от конечной");
	}	
    protected List<?> getDirectoryItems() {
    	return new ArrayList<String>(map.values());
    }
    /**
     * Maps the selected label back to its constant by scanning the keys; returns null when nothing
     * matches, including when no label is selected.
     */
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
    	super.setValue(map.get(object));
    }
}
