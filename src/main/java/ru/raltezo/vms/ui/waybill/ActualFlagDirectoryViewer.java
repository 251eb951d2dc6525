/*
 * Shows an integer status code from 0 to 3 as a text label, both in an enumeration picker and in
 * table cells. Every lookup goes through one static map that each constructor rebuilds. setValue
 * turns a code into its label, and getValue scans the map for the selected label and returns its
 * code. The nested cell viewer labels cells from the same map, so a viewer must have been
 * constructed before any cell is drawn.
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

public class ActualFlagDirectoryViewer<T> extends EnumerationViewer<T>{

	public Class getTableCellViewerClass() {
		return ActualFlagDirectionCellViewer.class;
	}

	public static class ActualFlagDirectionCellViewer<T> extends DefaultTableCellViewer<T>{

		public ActualFlagDirectionCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public void setValue(Object value) {
			// A null value, or a code outside 0 to 3, finds no label in the map, so the cell is
			// given null.
			super.setValue(map.get(value));
		}
		
	}
	
	private static Map<Integer, String> map;
	
	
	public ActualFlagDirectoryViewer(UIFactory<T> factory) {
		super(factory);
		
		map = new HashMap<Integer, String>();
		map.put(0, "актуален");
		map.put(1, "неактуален");
		map.put(2, "требует проверки");
		map.put(3, " ");
		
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
			if (map.get(i).equals(s)) return i;
		}
		return null;
	}
	
	@Override
	public void setValue(Object value) {
		if (value==null){
			super.setValue(null);
			return;
		}
		super.setValue(map.get(value));
	}

}
