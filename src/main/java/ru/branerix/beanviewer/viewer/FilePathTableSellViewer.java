/*
 * Table cell form of the file path viewer. It shows only the text field, without the chooser
 * button, colored by selection state.
 */
package ru.branerix.beanviewer.viewer;

import ru.branerix.beanviewer.core.UIFactory;

public class FilePathTableSellViewer<T> extends FilePathViewer<T> {

	public FilePathTableSellViewer(UIFactory<T> factory) {
		super(factory);
		factory.setEmptyBorderToComponent(getComponent(false, false));
	}

	@Override
	public T getComponent(boolean isSelected, boolean hasFocus) {
		getFactory().setBFColorsToComponent(jtf, isSelected);
		return jtf;
	}
}
