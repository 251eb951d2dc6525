/*
 * Button action that creates a fresh schedule-run selection list and asks the current viewer's
 * factory to open it as a new page; the hint and icon describe the button.
 */
package ru.raltezo.vms.ui.waybill;

import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Opens the schedule-run selection page in a new page of the same viewer factory.
 */
public class AdderRouteWaybillRun extends BeanViewerAction <ViewerContext>{

	public void actionPerformed(Object message) {
		
		RouteWaybillRunList form = new RouteWaybillRunList();
        // The new page gets this action's context and key view as well as the form.
        getContext().getPresentator().getViewer().getFactory().newPage(RouteWaybillRunList.class, RouteWaybillRunList.class, form, getContext(), getKeyView());
    
	}

	@Override
	public String getHint() {
		return "Добавить выхода из Расписания";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btAddRoute;
	}

}
