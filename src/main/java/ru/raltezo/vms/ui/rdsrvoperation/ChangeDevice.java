/*
 * Reacts to a change of the device field on an RDSrvAction panel. It pushes the edited field into
 * the parent panel, then clears the action's operation and params and redraws those two fields.
 */
package ru.raltezo.vms.ui.rdsrvoperation;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.rds.entities.RDSrvAction;

public class ChangeDevice extends ActionCalculatedObject{

	@Override
	public void actionPerformed(Object message) {
		// While the form is still initializing, this returns early so that loading values does not
		// wipe operation and params.
		if (initializing)
			return;
			FieldPresentation fp=getContext().getPresentator();
			getContext().getParentContext().getPanel().updateField(fp);
			RDSrvAction action = (RDSrvAction)getContext().getParentContext().getObject();
			// These are cleared before the two UI refreshes so that the operation and params
			// fields redraw empty.
			action.setOperation(null);
			action.setParams(null);
			getContext().getParentContext().getPanel().updateUIForPresentatorName("operation");
			getContext().getParentContext().getPanel().updateUIForPresentatorName("params");

	}
}
