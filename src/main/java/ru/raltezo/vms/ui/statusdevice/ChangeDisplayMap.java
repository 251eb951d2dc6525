/*
 * Copies the integer chosen in the display-map field into the StatusDeviceList three panel
 * contexts up, then redraws that panel.
 */
package ru.raltezo.vms.ui.statusdevice;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ChangeDisplayMap extends ActionCalculatedObject{
	@Override
	public void actionPerformed(Object message) {
		FieldPresentation fp = getContext().getPresentator();
		getContext().getParentContext().getPanel().updateField(fp);
		PanelContext panContext=getContext().getParentContext().getParentContext().getParentContext();
		// The panel object must be a StatusDeviceList, or this cast throws.
		StatusDeviceList obj = (StatusDeviceList)panContext.getObject();
		Integer zn=(Integer) fp.getViewer().getValue();
		obj.setDisplayMap(zn);
		getContext().getParentContext().getParentContext().getParentContext().getPanel().updateUI();
	}
}
