/*
 * Shows an integer direction code, 0 or 1, as one of two text labels, both in the editor and in
 * table cells, and turns the chosen label back into its code.
 */
package ru.raltezo.vms.ui.devicemessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

public class TypeDirectViewer<T> extends EnumerationViewer<T> {

	/**
	 * Static and refilled on every constructor call; the nested cell viewer reads it, so it is
	 * null until at least one TypeDirectViewer has been constructed.
	 */
	private static Map<Integer, String> map;

	public static class TypeDirectTableCellViewer<T> extends DefaultTableCellViewer<T> {
		public TypeDirectTableCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public void setValue(Object object) {
			super.setValue(map.get(object));
		}
	}

	public Class getTableCellViewerClass() {
		return TypeDirectTableCellViewer.class;
	}

	public TypeDirectViewer(UIFactory<T> factory) {
		super(factory);
		map = new HashMap<Integer, String>();
		map.put(0, "входящее");
		map.put(1, "исходящее");
	}

	protected List<?> getDirectoryItems() {
		// The order follows HashMap iteration, not the numeric codes.
		return new ArrayList<String>(map.values());
	}

	// Maps the selected label back to its direction code
	@Override
	public Object getValue() {
		String s = (String) super.getValue();
		for (Integer i : map.keySet()) {
			if (map.get(i).equals(s)) {
				return i;
			}
		}
		// Reached when no label matches, which includes a null selection.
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
