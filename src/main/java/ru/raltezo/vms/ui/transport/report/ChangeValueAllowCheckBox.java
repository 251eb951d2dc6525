/*
 * When triggered, it takes the object of the parent panel as a DeviceTestingReportGroupAddForm and
 * calls setStatusCreateUI to refresh its create status display.
 */
package ru.raltezo.vms.ui.transport.report;

import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ChangeValueAllowCheckBox extends BeanViewerAction<ViewerContext> {
	@Override
	public void actionPerformed(Object param) {
		((DeviceTestingReportGroupAddForm)getContext().getParentContext().getPanel().getObject()).setStatusCreateUI();
	}

}
