/*
 * Drop-down for the access mode that shows the permissive word for 0 and the prohibitive word for
 * 1 while reading and writing the integer codes. setValue maps a code to its word, getValue maps
 * the selected word back by scanning the map, and the table cell viewer shows the word.
 */
package ru.raltezo.cartography.geoaccess.tags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

public class GeoAccessTypeViewer<T> extends EnumerationViewer<T> {

	/**
	 * Static and rebuilt by each constructor, so all instances share one map, and the cell viewer
	 * can only look up words after some GeoAccessTypeViewer has been created.
	 */
	private static Map<Integer, String> map;
	public Class getTableCellViewerClass() {
		return TypeParameterTableCellViewer.class;
	}

	public static class TypeParameterTableCellViewer<T> extends
			DefaultTableCellViewer<T> {
		public TypeParameterTableCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public Object getValue() {
			return super.getValue();
		}

		@Override
		public void setValue(Object object) {
			super.setValue(map.get(object));
		}

	}

	public GeoAccessTypeViewer(UIFactory<T> factory) {
		super(factory);
		map = new HashMap<Integer, String>();
		map.put(0,"разрешительный");
		map.put(1,"запретительный");
	}

	protected List<?> getDirectoryItems() {
		return new ArrayList<String>(map.values());
	}

	public Object getValue() {
		String s = (String) super.getValue();
		for (Integer i : map.keySet()) {
			if (map.get(i).equals(s))
				return i;
		}
		// Null when nothing is selected or the text matches neither word.
		return null;
	}

	@Override
	public void setValue(Object object) {
		if (object == null)
			super.setValue(null);
		else
			super.setValue(map.get(object));
	}
}
