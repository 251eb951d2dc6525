/*
 * Runs when a calculated field changes. Outside initialization, it redraws that field, the
 * "driverCrew" presentation and the presentations bound to the field's property on the parent
 * panel.
 */
package ru.raltezo.vms.ui.driverexcludedday;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class DriverChange extends ActionCalculatedObject {

	public void actionPerformed(Object message) {
		// Skipped while initializing, so loading the form does not trigger refreshes.
		if (!initializing){
			FieldPresentation fp = ((ViewerContext)getContext()).getPresentator();
			((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel().updateField(fp);
			((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel().updateUIForPresentatorName("driverCrew");
			((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel().updateUIForPresentatorName(fp.getProperty());
		}
	}
}
