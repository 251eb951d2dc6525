/*
 * Complex-object viewer that uses the "export" view key and shows the same fixed button text for
 * any value.
 */
package ru.raltezo.cartography.exportimport.viewer;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.ComplexObjectViewer;

public class WayScViewer<T> extends ComplexObjectViewer<T> {


	public WayScViewer(UIFactory<T> factory){
		super(factory);
	}

	protected String getKeyView() {
		return "export";
	}

	protected String getNameButton(Object value) {
		return "Условия отбора";
	}
}
