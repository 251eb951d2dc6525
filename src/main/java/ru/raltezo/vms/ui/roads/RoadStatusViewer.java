/*
 * A drop-down for a road's status that shows one of three Russian status texts while storing the
 * integer codes 0, 1 and 2. The text map is static and is rebuilt by each constructor, so the
 * table cell viewer can translate codes only after at least one RoadStatusViewer has been built.
 * Reading the value maps the chosen text back to its code.
 */
package ru.raltezo.vms.ui.roads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

public class RoadStatusViewer<T> extends EnumerationViewer<T> {

	public Class getTableCellViewerClass() {
		return RoadStatusCellViewer.class;
	}

	public static class RoadStatusCellViewer<T> extends DefaultTableCellViewer<T> {

		public RoadStatusCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		public void setValue(Object object) {
			// A code missing from the map, or null, displays as null.
			super.setValue(map.get(object));
		}
	}

	private static Map<Integer, String> map;

	public RoadStatusViewer(UIFactory<T> factory) {
		super(factory);
		map = new HashMap<>();
		map.put(0, "проектируемая");
		map.put(1, "строящаяся");
		map.put(2, "существующая");
	}

	protected List<?> getDirectoryItems() {
		return new ArrayList<>(map.values());
	}

	// Maps the selected status text back to its code
	public Object getValue() {
		String s = (String) super.getValue();
		Iterator iterator = map.keySet().iterator();
		Integer i;
		do {
			if (!iterator.hasNext())
				return null;
			i = (Integer) iterator.next();
		} while (!map.get(i).equals(s));
		return i;
	}

	public void setValue(Object object) {
		if (object == null) {
			super.setValue(null);
		} else {
			// A code outside 0 to 2 maps to null, which clears the selection.
			super.setValue(map.get(object));
		}
	}
}
