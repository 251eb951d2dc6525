/*
 * Converts an Integer array to a semicolon-joined string for display and parses the string back
 * into an array.
 */
package ru.raltezo.vms.ui.josm.roadwa;

import java.util.ArrayList;
import java.util.List;

import ru.branerix.beanviewer.core.DefaultViewer;
import ru.branerix.beanviewer.core.UIFactory;

/**
 * 
 * Viewer for integer array, shown as a semicolon-separated string
 *
 */
public class ArrayIntegerViewer<T> extends DefaultViewer<T> {
	
	/**
	 * Constructor with parameterization
	 */
	public ArrayIntegerViewer(UIFactory<T> uiFactory) {
		super(uiFactory);
	}
	
	@Override
	public void setValue(Object object) {
		if (object != null) {
			Integer[] array = (Integer[]) object;
			StringBuilder sb = new StringBuilder();
			for (Integer i : array) {
				// The separator goes before every element except the first, e.g. [1,2,3] becomes
				// "1;2;3".
				if (sb.length() > 0) sb.append(";");
				sb.append(i);
			}
			super.setValue(sb.toString());
		} else super.setValue(null);
	}
	
	@Override
	public Object getValue() {
		String value = (String) super.getValue();
		// An empty string gives null, not an empty array.
		if ("".equals(value)) return null;
		List<Integer> result = new ArrayList<Integer>();
		for (String s : value.split(";")) {
			// Parts that do not parse are skipped, so "1;x;3" gives [1,3].
			try {
				Integer i = Integer.parseInt(s);
				result.add(i);
			} catch (Exception e) {}
		}
		return result.toArray(new Integer[0]);
	}

}
