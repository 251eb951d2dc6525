/*
 * Shows the route criteria as a list of names while the bound value stays the numeric key:
 * setValue turns a key into its name and getValue turns the chosen name back, with null for no
 * match.
 */
package ru.raltezo.vms.ui.tracks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

/**
 * Choice of the criterion a route is calculated by: 1 the shortest, 2 the fastest.
 */
public class TypeCriteriaViewer<T> extends EnumerationViewer<T> {

	/**
	 * Insertion order is kept, so the shortest comes first in the list.
	 */
	private static final Map<Long, String> map = new LinkedHashMap<Long, String>();
	static {
		map.put(1L, "Кратчайший");
		map.put(2L, "Быстрейший");
	}

	public TypeCriteriaViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	protected List<?> getDirectoryItems() {
		return new ArrayList<String>(map.values());
	}

	@Override
	public Object getValue() {
		String s = (String) super.getValue();
		for (Long i : map.keySet())
			if (map.get(i).equals(s))
				return i;
		return null;
	}

	@Override
	public void setValue(Object object) {
		// The key must be a Long: an Integer 1 does not equal Long 1, so map.get finds nothing and
		// the viewer is cleared.
		super.setValue(object == null ? null : map.get(object));
	}
}
