/*
 * After the transport field on a waybill form changes, writes the edit back and redraws the
 * registration number, subdivision and the changed field itself; nothing is saved.
 */
package ru.raltezo.vms.ui.waybill;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class TransportInWayBillChange extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object message) {
		if (!initializing) {
			FieldPresentation fp = getContext().getPresentator();
			getContext().getParentContext().getPanel().updateField(fp);
			getContext().getParentContext().getPanel().updateUIForPresentatorName("regNum");
			getContext().getParentContext().getPanel().updateUIForPresentatorName("subdivision");
			getContext().getParentContext().getPanel().updateUIForPresentatorName(fp.getProperty());
		}
	}
}
