/*
 * A TimeViewer subclass whose getValue and setValue pass straight to TimeViewer, so it converts
 * nothing and behaves as its parent does.
 */
package ru.raltezo.vms.ui.route;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.date.TimeViewer;

public class IntegerToTimeViewer<T> extends TimeViewer<T> {

	public IntegerToTimeViewer(UIFactory<T> factory) {
		super(factory);
	}


	
	@Override
	public Object getValue() {
		return super.getValue();
	}
	
	@Override
	public void setValue(Object object) {
		super.setValue(object);
	}

}
