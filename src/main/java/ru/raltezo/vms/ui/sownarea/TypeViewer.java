/*
 * Shows a choice between two fixed labels while the bound value is the Integer key 0 or 1.
 * setValue turns a key into its label, and getValue scans the map for the label equal to the shown
 * text; the table cell viewer repeats the same mapping. For example, setValue(1) shows the label
 * stored under 1, and getValue then returns 1; unmatched or null text gives null.
 */
package ru.raltezo.vms.ui.sownarea;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;

public class TypeViewer<T>
		extends BaseDirectoryViewer<T> {
	public TypeViewer(UIFactory<T> factory) {
		super(factory);
	}

	static HashMap<Integer, String> mapValueData = new HashMap();

	static {
		mapValueData.put(0, "Факт");
		mapValueData.put(1, "План");
	}

	@Override
	public void setEditable(boolean isEditable) {
		getFactory().setComponentEditable(comboBox, isEditable);
		super.setEditable(true);
	}

	public static class TypeViewerTable<T>
			extends DefaultTableCellViewer<T> {

		public TypeViewerTable(UIFactory<T> factory) {
			super(factory);
		}

		// Читает с редактора
		public Object getValue() {
			String v = (String) super.getValue();
			for (Integer key : mapValueData.keySet()) {
				if (mapValueData.get(key).equals(v)) {
					return key;
				}
			}
			return null;
		}

		// записывает в редактор
		public void setValue(Object object) {

			super.setValue(mapValueData.get(object));
		}
	}

	public Class getTableCellViewerClass() {
		return TypeViewerTable.class;
	}

	protected List<?> getDirectoryItems() {
		// The choices offered are the map's labels, so adding an entry to the map also adds a
		// choice.
		return new ArrayList(mapValueData.values());

	}

	public Object getValue() {
		String v = (String) super.getValue();
		for (Integer key : mapValueData.keySet()) {
			if (mapValueData.get(key).equals(v)) {
				return key;
			}
		}
		return null;
	}

	public void setValue(Object object) {

		super.setValue(mapValueData.get(object));
	}

}
