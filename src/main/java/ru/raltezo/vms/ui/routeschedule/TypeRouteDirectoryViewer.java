/*
 * Presents route run type codes as Russian labels. The static code-to-label map built in the
 * constructor drives the choice list and the table cell text. It also drives both directions of
 * conversion: getValue turns a label back into its code, and setValue turns a code into its label.
 */
package ru.raltezo.vms.ui.routeschedule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ru.raltezo.vms.ui.waybill.currentday.common.WaybillCommonActions;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

public class TypeRouteDirectoryViewer<T>  extends EnumerationViewer<T> {
	/**
	 * Static and shared with the nested cell viewer and getIdsMap, so it is null until the first
	 * viewer is constructed, and each construction refills it.
	 */
	private static Map<Integer,String> map;
   
	public Class getTableCellViewerClass() {
        return DaysDirectionCellViewer.class;
    }

    public static class DaysDirectionCellViewer<T> extends DefaultTableCellViewer<T> {
    	public DaysDirectionCellViewer(UIFactory<T> factory) {
        	super(factory);
    	}

    	public void setValue(Object aValue) {
    		super.setValue(map.get(aValue));
    	}
    }
    
	public TypeRouteDirectoryViewer(UIFactory<T> factory) {
		super(factory);
		map = new HashMap<Integer,String>();
		map.put(WaybillCommonActions.TwoFlight, "2 рейса");
		map.put(WaybillCommonActions.Flight, "рейс");
		map.put(WaybillCommonActions.RoundFlight, "круговрейс");
		map.put(WaybillCommonActions.PartTimeFlight, "неполный рейс");
		map.put(WaybillCommonActions.Stage, "перегон");
		map.put(WaybillCommonActions.Empty, " ");
	}

	protected List<?> getDirectoryItems() {
		return new ArrayList<String>(map.values());
	}
	
	/**
	 * Scans linearly for the code whose label equals the selected text; returns null when nothing
	 * matches.
	 */
	public Object getValue() {
		String s = (String) super.getValue();
		for (Integer i: map.keySet()) {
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

	public static Map<String, Integer> getIdsMap() {
		
		Map<String, Integer> mp = new HashMap<String, Integer>();;
		for (Integer i: map.keySet()) {
			mp.put(map.get(i), i);
		}
		
		// The empty string is added as a second label for the Empty code, alongside the
		// single-space label from the map.
		mp.put("", WaybillCommonActions.Empty);

		return mp;
		
	}

}
