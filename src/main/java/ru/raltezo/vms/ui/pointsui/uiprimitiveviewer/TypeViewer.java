/*
 * Lets the user pick a layer type by its label while the property holds the type's Integer code
 * from LayerUIExt. A static map links each code listed in the static block to its label. setValue
 * shows the label for a code; getValue scans the map for the entry whose label matches the current
 * text and returns its code. The choice list is built from the map's labels, and the nested
 * table-cell viewer does the same conversion in tables.
 */
package ru.raltezo.vms.ui.pointsui.uiprimitiveviewer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.BaseDirectoryViewer;
import ru.branerix.ws.objects.draw.entities.ext.LayerUIExt;

public class TypeViewer<T> extends BaseDirectoryViewer<T> {

	public TypeViewer(UIFactory<T> ui) {
		super(ui);
	}

	/**
	 * The map is shared by every instance; the reverse lookup only works while each label is
	 * unique.
	 */
	static HashMap<Integer, String> map = new HashMap<Integer, String>();

	static {
		map.put(LayerUIExt.InfoPoint, "Информационные точки");
		map.put(LayerUIExt.InfoRegion, "Информационный регион");
		map.put(LayerUIExt.Track, "Трек");
	}

	public static class TypeViewerTable<T> extends DefaultTableCellViewer<T> {

		public TypeViewerTable(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public Object getValue() {
			String s = (String) super.getValue();
			// This is a linear scan over the map; text that matches no label, including null,
			// gives null.
			for (Integer int1 : map.keySet()) {
				if (map.get(int1).equals(s)) {
					return int1;
				}
			}
			return null;
		}

		@Override
		public void setValue(Object value) {
			// A code that is missing from the map, or null, shows as no text.
			super.setValue(map.get(value));
		}
	}

	@SuppressWarnings("unchecked")
	public Class getTableCellViewerClass() {
		return TypeViewerTable.class;

	}

	protected List<?> getDirectoryItems() {
		List<String> list = new ArrayList<String>();
		// Labels come out in HashMap iteration order, which does not follow the order they were
		// put in.
		list.addAll(map.values());
		return list;
	}

	@Override
	public Object getValue() {
		// Same reverse lookup as the table cell: the matching label's key is returned, or null if
		// nothing matches.
		String s = (String) super.getValue();
		for (Integer int1 : map.keySet()) {
			if (map.get(int1).equals(s)) {
				return int1;
			}
		}
		return null;
	}

	@Override
	public void setValue(Object value) {
		super.setValue(map.get(value));
	}
}
