/*
 * Default viewer for table cells: the factory draws it without a border, and it reapplies the
 * table colour choice each time the component is fetched.
 */
package ru.branerix.beanviewer.core;

public class TableCellDefaultViewer<T> extends DefaultViewer<T> {
	@Override
	public T getComponent(boolean colorForJTable, boolean hasFocus) {
		// Colours are set before the superclass returns the component, so every fetch reflects the
		// current colorForJTable flag.
		getFactory().setBFColorsToComponent(jtf, colorForJTable);
		return super.getComponent(colorForJTable, hasFocus);
	}

	public TableCellDefaultViewer(UIFactory<T> factory) {
		super(factory);
		getFactory().setPropertyToComponent("border", "false", jtf);
	}
}
