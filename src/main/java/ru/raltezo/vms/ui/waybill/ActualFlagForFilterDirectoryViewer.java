/*
 * Offers status filter choices in a picker and turns the chosen label into the code array a filter
 * takes. getValue maps a label back to null for the unfiltered choice, to a one-code array, or to
 * the pair {0, 2} for the combined choice. setValue goes the other way. All lookups share one
 * static map that each constructor rebuilds.
 */
package ru.raltezo.vms.ui.waybill;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

public class ActualFlagForFilterDirectoryViewer<T> extends EnumerationViewer<T>{

	public Class getTableCellViewerClass() {
		return ActualFlagForFilterDirectionCellViewer.class;
	}

	public static class ActualFlagForFilterDirectionCellViewer<T> extends DefaultTableCellViewer<T>{

		public ActualFlagForFilterDirectionCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public void setValue(Object value) {
			super.setValue(map.get(value));
		}
		
	}
	
	private static Map<Integer, String> map;
	
	
	public ActualFlagForFilterDirectoryViewer(UIFactory<T> factory) {
		super(factory);
		
		map = new HashMap<Integer, String>();
		
		map.put(0, "Только актуальные");
		map.put(1, "Только неактуальные");
		map.put(2, "Только требующие проверки");
		map.put(3, "Актуальные и требующие проверки");		
		// HashMap accepts a null key, and getValue turns this label back into null, which means no
		// filter.
		map.put(null, "Все");
		
	}

	@Override
	protected List<?> getDirectoryItems() {
		return new ArrayList<String>(map.values());
	}

	@Override
	public Object getValue() {
		String s = (String)super.getValue();
		for (Iterator iterator = map.keySet().iterator(); iterator.hasNext();) {
			Integer i = (Integer) iterator.next();
			if (map.get(i).equals(s)){
				// The null key is checked first, so the unfiltered choice yields null rather than
				// an array.
				if (i==null)return null;
				if (new Integer(3).equals(i)) return new Integer[]{0, 2};
				return new Integer[]{i};
			}
		}
		return null;
	}
	
	@Override
	public void setValue(Object value) {
		if (value==null){
			super.setValue(null);
			return;
		}
		Integer[] val = (Integer[])value;
		// Example: {2} shows the label stored under 2, while {0, 2}, or any array whose length is
		// not one, shows the combined label stored under 3.
		if (val.length==1) super.setValue(map.get(val[0]));
		else super.setValue(map.get(3));
	}

}
