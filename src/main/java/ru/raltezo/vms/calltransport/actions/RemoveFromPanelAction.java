/*
 * Per-call panel action, shown with a cross icon, that takes its TransportCall's transport off the
 * call panel.
 */
package ru.raltezo.vms.calltransport.actions;

import ru.raltezo.vms.calltransport.SystemCall;
import ru.raltezo.vms.calltransport.TransportCall;
import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class RemoveFromPanelAction extends BeanViewerAction<ViewerContext> {
	TransportCall call;

	public RemoveFromPanelAction(TransportCall call) {
		super();
		this.call = call;
	}

	@Override
	public void actionPerformed(Object message) {
		// SystemCall.removeTtansport does the removal. The action only holds the call it was built
		// for.
		SystemCall.removeTtansport(call);
	}

	@Override
	public String getHint() {
		return "Убрать транспорт из панели";
	}

	@Override
	public String getIcon() {
		return ResourceString.btCross;
	};
}
