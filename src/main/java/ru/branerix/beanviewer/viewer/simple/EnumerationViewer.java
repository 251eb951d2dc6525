/*
 * Offers the constants of the content class, an enum, as the items of the inherited directory
 * viewer.
 */
package ru.branerix.beanviewer.viewer.simple;

import java.util.Arrays;
import java.util.List;

import ru.branerix.beanviewer.core.UIFactory;

public class EnumerationViewer<T> extends BaseDirectoryViewer<T> {
	public EnumerationViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	protected List<?> getDirectoryItems() {
		return Arrays.asList(getContentClass().getEnumConstants());
	}
}
