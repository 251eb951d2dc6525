/*
 * Offers an operation type choice that is stored as the integer -1, 0 or 1 while the list shows a
 * text label for each. A static map holds the three pairs; it is rebuilt by every constructor call
 * and also read by the table cell viewer. setValue maps a code to its label, and getValue maps the
 * chosen label back to its code.
 */
package ru.raltezo.vms.ui.navigationdevice.namedsensors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

public class TypeOperationViewer<T> extends EnumerationViewer<T> {

	public Class getTableCellViewerClass() {
		return TypeOperationViewerCellViewer.class;
	}

	public static class TypeOperationViewerCellViewer<T> extends DefaultTableCellViewer<T> {

		public TypeOperationViewerCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public void setValue(Object object) {
			super.setValue(map.get(object));
		}

	}

	private static Map<Integer, String> map;

	public TypeOperationViewer(UIFactory<T> factory) {
		super(factory);
		map = new HashMap<Integer, String>();
		map.put(-1, "импорт");
		map.put(0, "импорт/экспорт");
		map.put(1, "экспорт");
	}

	protected List<?> getDirectoryItems() {
		// Labels come in the map's iteration order and are not sorted.
		return new ArrayList<String>(map.values());
	}

	@Override
	public Object getValue() {
		String value = (String) super.getValue();
		// Reverse lookup: an unknown label or no selection gives null instead of a code.
		for (Integer key : map.keySet()) {
			if (map.get(key).equals(value)) {
				return key;
			}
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
