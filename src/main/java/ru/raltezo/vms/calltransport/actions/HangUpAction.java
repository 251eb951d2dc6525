/*
 * Ends the transport call given at construction: when triggered, it updates the parent panel's
 * main object and only then hands the stored call to SystemCall's hang-up, while the hint and icon
 * label the button.
 */
package ru.raltezo.vms.calltransport.actions;

import ru.raltezo.vms.calltransport.SystemCall;
import ru.raltezo.vms.calltransport.TransportCall;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Panel action that ends a call, refreshing the parent panel before hanging up.
 */
public class HangUpAction extends BeanViewerAction<ViewerContext> {
	TransportCall call;

	public HangUpAction(TransportCall call) {
		super();
		this.call = call;
	}

	@Override
	public void actionPerformed(Object message) {
		// The panel is reached through the parent context, so this needs a parent context that
		// exposes one.
		getContext().getParentContext().getPanel().updateMainObject();
		SystemCall.hangUpTC(call);

	}

	@Override
	public String getHint() {
		return "Закончить соединение";
	}

	@Override
	public String getIcon() {

		return SystemCall.hangUpcall;
	}
}
