/*
 * Shows an integer report type as a document format name. setValue turns the code into its name,
 * and getValue turns the chosen name back into the code by searching the map. The drop-down offers
 * the names in insertion order.
 */
package ru.raltezo.common.plugin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.EnumerationViewer;

/**
 * Формат документа отчета: код типа отчета показывается и выбирается как формат (pdf, xls...).
 */
public class TypeReportViewer<T> extends EnumerationViewer<T> {

	/**
	 * LinkedHashMap keeps the order pdf, xls, doc, html for both the drop-down and the reverse
	 * search.
	 */
	private static final Map<Integer, String> map = new LinkedHashMap<Integer, String>();

	static {
		map.put(0, "pdf");
		map.put(1, "xls");
		map.put(2, "doc");
		map.put(3, "html");
	}

	public TypeReportViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	protected List<?> getDirectoryItems() {
		return new ArrayList<String>(map.values());
	}

	@Override
	public Object getValue() {
		Object s = super.getValue();
		for (Map.Entry<Integer, String> e : map.entrySet())
			if (e.getValue().equals(s))
				return e.getKey();
		// An empty choice, or a name not in the map, yields null.
		return null;
	}

	@Override
	public void setValue(Object object) {
		super.setValue(object == null ? null : map.get(object));
	}

	/**
	 * Формат документа для типа отчета; неизвестный тип - pdf.
	 */
	public static String getCurrentValue(Integer type) {
		String v = map.get(type);
		// A null or unknown type falls back to the entry for 0, so 7 gives pdf.
		return v == null ? map.get(0) : v;
	}
}
