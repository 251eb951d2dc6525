/*
 * Table cell form of the default viewer: it is always editable and applies selection colors on
 * each getComponent call.
 */
package ru.branerix.beanviewer.viewer;

import ru.branerix.beanviewer.core.DefaultViewer;
import ru.branerix.beanviewer.core.UIFactory;

public class DefaultTableCellViewer<T> extends DefaultViewer<T> {

	public DefaultTableCellViewer(UIFactory<T> factory) {
		super(factory);
		// Called in the constructor so the component already has an empty border when it is placed
		// in a table.
		factory.setEmptyBorderToComponent(getComponent(false, false));
	}

	@Override
	public void setEditable(boolean editable) {
		// The argument is ignored, so the cell is always made editable.
		super.setEditable(true);
	}

	@Override
	public T getComponent(boolean isSelected, boolean hasFocus) {
		getFactory().setBFColorsToComponent(jtf, isSelected);
		return super.getComponent(isSelected, hasFocus);
	}

}
