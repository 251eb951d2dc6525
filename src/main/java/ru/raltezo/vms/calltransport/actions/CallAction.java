/*
 * Per-call panel action that dials the TransportCall it was built for.
 */
package ru.raltezo.vms.calltransport.actions;

import ru.raltezo.vms.calltransport.SystemCall;
import ru.raltezo.vms.calltransport.TransportCall;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class CallAction extends BeanViewerAction<ViewerContext> {
	TransportCall call;

	public CallAction(TransportCall call) {
		super();
		this.call = call;
	}

	@Override
	public void actionPerformed(Object message) {
		// Refreshes the parent panel's main object first, then hands the call to
		// SystemCall.callTC. The context must have a parent context with a panel.
		getContext().getParentContext().getPanel().updateMainObject();
		SystemCall.callTC(call);
	}

	@Override
	public String getHint() {
		return "Позвонить";
	}

	@Override
	public String getIcon() {
		return SystemCall.call;
	}
}
