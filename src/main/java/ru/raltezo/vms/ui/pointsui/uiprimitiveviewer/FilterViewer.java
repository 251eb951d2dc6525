/*
 * A complex-object viewer whose update callback reloads the given data through setValue and
 * ignores the action id.
 */
package ru.raltezo.vms.ui.pointsui.uiprimitiveviewer;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.ComplexObjectViewer;
import ru.branerix.beanviewer.viewer.list.ActionID;

public class FilterViewer< T> extends ComplexObjectViewer< T> {

	public FilterViewer(UIFactory< T> ui) {
		super(ui);
		
	}

	public void update(Object data, ActionID ai) {
		setValue(data);
	}

}
