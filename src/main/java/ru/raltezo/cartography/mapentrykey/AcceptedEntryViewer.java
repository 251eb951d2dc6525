/*
 * Shows an approval-state code (0, 1 or 2) as one of three fixed Russian labels, in an enumeration
 * editor and in table cells, and turns the chosen label back into its code.
 */
package ru.raltezo.cartography.mapentrykey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

public class AcceptedEntryViewer<T> extends EnumerationViewer<T> {

	/**
	 * Shared by all instances and by the static lookup; each constructor rebuilds it, and it stays
	 * null until the first viewer is created.
	 */
	private static Map<Integer, String> map;

	public Class getTableCellViewerClass() {
		return AcceptedEntryTableCellViewer.class;
	}

	public static class AcceptedEntryTableCellViewer<T> extends DefaultTableCellViewer<T> {

		public AcceptedEntryTableCellViewer(UIFactory<T> uiFactory) {
			super(uiFactory);
		}

		@Override
		public void setValue(Object value) {
			super.setValue(map.get(value));
		}
	}

	public AcceptedEntryViewer(UIFactory<T> uiFactory) {
		super(uiFactory);
		map = new HashMap<Integer, String>();
		map.put(0, "не утверждено");
		map.put(1, "утверждено");
		map.put(2, "не утверждено удаление");
	}

	protected List<?> getDirectoryItems() {
		return new ArrayList<String>(map.values());
	}

	/**
	 * Reverse lookup by label; a label that is not in the map, null included, yields null.
	 */
	@Override
	public Object getValue() {
		String value = (String) super.getValue();

		for (Integer entry : map.keySet()) {
			if (map.get(entry).equals(value))
				return entry;
		}

		return null;
	}

	@Override
	public void setValue(Object value) {
		if (value == null) {
			super.setValue(null);
			return;
		}

		super.setValue(map.get(value));
	}

	/**
	 * An unknown or null code gives an empty string instead of null.
	 */
	public static String getCurrentValue(Integer value) {
		String rez = map.get(value);
		if (rez == null)
			rez="";
		return rez;
	}

}
