/*
 * Handles a change of the driver field on a panel. Outside initialization it writes the field's
 * value into the panel's object. It then redraws the "driverCrew" field and the changed field
 * itself so that both show the new state.
 */
package ru.raltezo.vms.ui.driverscheduleworkday;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class DriverChange extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object message) {
		// During initialization nothing is written or redrawn, so loading a record does not push
		// values back into it.
		if (!initializing) {
			FieldPresentation fp=((ViewerContext) getContext()).getPresentator();

			((PanelContext) ((ViewerContext) getContext()).getParentContext()).getPanel().updateField(fp);
			((PanelContext) ((ViewerContext) getContext()).getParentContext()).getPanel().updateUIForPresentatorName("driverCrew");
			((PanelContext) ((ViewerContext) getContext()).getParentContext()).getPanel().updateUIForPresentatorName(fp.getProperty());
		} 
	}


}
