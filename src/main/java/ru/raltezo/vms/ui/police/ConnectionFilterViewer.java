/*
 * Shows three integer filter codes as text labels, in a directory combo box and in table cells,
 * and converts between code and label in both directions through one shared static map. setValue
 * takes a code and shows its label. getValue looks the shown label back up and returns its code.
 */
package ru.raltezo.vms.ui.police;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;

public class ConnectionFilterViewer<T> extends BaseDirectoryViewer<T> {

	public ConnectionFilterViewer(UIFactory<T> factory) {
		super(factory);
	}

	/**
	 * Codes 1 to 3 and their labels. The combo items and both conversions read this one map, so a
	 * code added here appears everywhere.
	 */
	static HashMap<Integer, String> mapValueData = new HashMap<Integer, String>();
	static {
		mapValueData.put(1, "отсутствие навигации");
		mapValueData.put(2, "отсутствие связи");
		mapValueData.put(3, "без фильтрации");
	}

	@Override
	public void setEditable(boolean editable) {
		getFactory().setComponentEditable(comboBox, editable);
		super.setEditable(true);
	}

	public static class TypeViewerTable<T> extends DefaultTableCellViewer<T> {

		public TypeViewerTable(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public Object getValue() {
			String k = (String) super.getValue();
			for (Integer key : mapValueData.keySet()) {
				String data = mapValueData.get(key);
				if (data.equals(k)) {
					return key;
				}
			}
			return null;
		}

		@Override
		public void setValue(Object object) {
			super.setValue(mapValueData.get(object));
		}
	}

	/**
	 * Points table cells at the nested viewer, which applies the same conversion to each cell.
	 */
	public Class getTableCellViewerClass() {
		return TypeViewerTable.class;
	}

	@Override
	protected List<?> getDirectoryItems() {
		// Items come in HashMap iteration order, which the map does not guarantee.
		return new ArrayList<String>(mapValueData.values());
	}

	@Override
	public Object getValue() {
		// Finds the label by linear scan: the label stored under 2 yields 2, and unmatched or
		// empty text yields null.
		String k = (String) super.getValue();
		for (Integer key : mapValueData.keySet()) {
			String data = mapValueData.get(key);
			if (data.equals(k)) {
				return key;
			}
		}
		return null;
	}

	@Override
	public void setValue(Object object) {
		super.setValue(mapValueData.get(object));
	}
}
