package ru.raltezo.vms.ui.waybill;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * When the transport changes, refreshes the registration number, the subdivision and the field
 * itself, which depend on it.
 */
public class TransportInWayBillChange extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object message) {
		if (!initializing) {
			FieldPresentation fp = ((ViewerContext) getContext()).getPresentator();
			((PanelContext) getContext().getParentContext()).getPanel().updateField(fp);
			((PanelContext) getContext().getParentContext()).getPanel().updateUIForPresentatorName("regNum");
			((PanelContext) getContext().getParentContext()).getPanel().updateUIForPresentatorName("subdivision");
			((PanelContext) getContext().getParentContext()).getPanel().updateUIForPresentatorName(fp.getProperty());
		}
	}
}
