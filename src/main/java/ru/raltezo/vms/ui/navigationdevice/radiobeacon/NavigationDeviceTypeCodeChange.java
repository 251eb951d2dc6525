/*
 * Reacts to a change of the device type code in a form. Unless the action is still initializing,
 * it redraws the field bound to this presentator in the parent panel. It then redraws the field
 * named manufacturer.
 */
package ru.raltezo.vms.ui.navigationdevice.radiobeacon;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.NavigationDeviceExt;

public class NavigationDeviceTypeCodeChange extends ActionCalculatedObject {
	
	public void actionPerformed(Object message) {
		if (initializing) {
			return;
		}
		FieldPresentation fp = getContext().getPresentator();
		getContext().getParentContext().getPanel().updateField(fp);
		NavigationDeviceExt object = (NavigationDeviceExt) getContext().getParentContext().getObject();
		getContext().getParentContext().getPanel().updateUIForPresentatorName("manufacturer");
	}
}
