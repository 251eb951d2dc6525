/*
 * Maps interval lengths in minutes to Russian labels so a directory-style viewer can show and edit
 * them by label. setValue turns a key into its label, getValue turns the shown label back into its
 * key, and the table cell viewer uses the same map for display. The map is static and filled by
 * the constructor, so the cell viewer depends on a directory viewer having been built first.
 */
package ru.raltezo.vms.ui.waybill.currentday;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

public class TimeIntervalDirectoryViewer<T> extends EnumerationViewer<T> {

	
	public static final Long ThreeMinute = 3L;
	public static final Long FiveMinute = 5L;
	public static final Long TenMinute = 10L;
	public static final Long ThirtyMinute = 30L;
	/**
	 * Keyed as 720 minutes and labelled as twelve hours.
	 */
	public static final Long Empty = 720L;
	

	private static Map<Long, String> map;

	public Class getTableCellViewerClass() {
		return TimeIntervalCellViewer.class;
	}
	
	public static class TimeIntervalCellViewer<T> extends DefaultTableCellViewer<T> {

		public TimeIntervalCellViewer(UIFactory<T> factory) {
			super(factory);
		}
		
		@Override
		public void setValue(Object value) {
			super.setValue(map.get(value));
		}
		
	}
	
	public TimeIntervalDirectoryViewer(UIFactory<T> factory) {
		super(factory);
		map = new HashMap<Long, String>();
		map.put(ThreeMinute, "3 минуты");
		map.put(FiveMinute, "5 минут");
		map.put(TenMinute, "10 минут");
		map.put(ThirtyMinute, "30 минут");
		map.put(Empty, "12 часов");
	}
	
	protected List<?> getDirectoryItems() {
		// The items come in HashMap iteration order, not sorted by minutes.
		return new ArrayList<String>(map.values());
	}
	
	@Override
	public Object getValue() {
		String value = (String) super.getValue();
		for (Long key : map.keySet()) {
			if (map.get(key).equals(value)) {
				return key;
			}
		}
		// Also reached when the shown value is null, since no label equals null.
		return null;
	}
	
	@Override
	public void setValue(Object aValue) {
		if (aValue == null) {
			super.setValue(null);
			return;
		}
		super.setValue(map.get(aValue));
	}
	
}
