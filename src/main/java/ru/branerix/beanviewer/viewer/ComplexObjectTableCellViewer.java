/*
 * Table cell variant of the complex-object viewer that displays a value as its toString text,
 * showing null as an empty string.
 */
package ru.branerix.beanviewer.viewer;

import ru.branerix.beanviewer.core.UIFactory;

public class ComplexObjectTableCellViewer<T> extends DefaultTableCellViewer<T> {
	public ComplexObjectTableCellViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public void setValue(Object object) {
		super.setValue(object == null ? "" : object.toString());
	}

}
