/*
 * Panel action whose icon shows the current status of one TransportCall. Triggering the action
 * does nothing.
 */
package ru.raltezo.vms.calltransport.actions;

import ru.raltezo.vms.calltransport.SystemCall;
import ru.raltezo.vms.calltransport.TransportCall;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ActionState extends BeanViewerAction<ViewerContext> {
	TransportCall call;

	public ActionState(TransportCall call) {
		super();
		this.call = call;
	}

	@Override
	public void actionPerformed(Object message) {

	}

	@Override
	public String getIcon() {
		// The status is read on every call, so the icon follows later status changes. A status
		// outside the five listed ones gives null.
		int state = call.getStatus();
		if (state == SystemCall.NONE)
			return SystemCall.NONEst;
		if (state == SystemCall.CONNECTING)
			return SystemCall.CONNECTINGst;
		if (state == SystemCall.CONNECTED)
			return SystemCall.CONNECTEDst;
		if (state == SystemCall.INCOMING)
			return SystemCall.INCOMINGst;
		if (state == SystemCall.BUSY)
			return SystemCall.BUSYst;

		return null;
	}
}
