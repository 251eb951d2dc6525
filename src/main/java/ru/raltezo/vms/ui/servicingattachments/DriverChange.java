/*
 * Refreshes the changed field on the parent panel, then every UI part bound to that field's
 * property name.
 */
package ru.raltezo.vms.ui.servicingattachments;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class DriverChange extends ActionCalculatedObject {

	public void actionPerformed(Object arg0) {
		// While the inherited initializing flag is set, no refresh runs.
		if (!initializing) {
			FieldPresentation fp = ((ViewerContext)getContext()).getPresentator();
			((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel().updateField(fp);
			((PanelContext)((ViewerContext)getContext()).getParentContext()).getPanel().updateUIForPresentatorName(fp.getProperty());
		}
	}

}
