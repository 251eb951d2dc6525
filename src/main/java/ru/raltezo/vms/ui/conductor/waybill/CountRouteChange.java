/*
 * Reacts to a change of the route-count field on the conductor waybill entry form. It pulls the
 * panel's values into the form object, looks up the matching schedule run and copies that run's
 * times and route onto the form. It then redraws the panel and moves focus: to the waybill number
 * when the run returns at the end of the work day, otherwise to the ticket code.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import ru.raltezo.vms.ui.HelpUtils;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;

public class CountRouteChange extends ActionCalculatedObject {

	public void actionPerformed(Object message) {
		// Nothing happens while initializing is set.
		if (!initializing) {
			int status = 0;
			// Copies the edited values into the form first, so getCountRoute reads what was just
			// typed.
			getContext().getParentContext().getPanel().updateMainObject();
			Integer countRun = ((EnterConductorWayBillForm) getContext().getParentContext().getObject()).getCountRoute();
			if (countRun == null) {
				return;
			}

			RouteScheduleRun rsr = null;

			// Any count other than 1 looks up the run by that count (a count of 3 calls
			// getNextRun(3)); a count of 1 uses the no-argument getNextRun.
			if (countRun != null && (countRun == null || countRun != 1)) {
				rsr = ((EnterConductorWayBillForm) getContext().getParentContext().getObject()).getNextRun(countRun);
				if (rsr != null && rsr.getReturnAt() != null && HelpUtils.equalsTimeFromDate(rsr.getReturnAt(), ((EnterConductorWayBillForm) getContext().getParentContext().getObject())
						.getEndWorkDay())) {
					status = 1;
				}
			} else {
				rsr = ((EnterConductorWayBillForm) getContext().getParentContext().getObject()).getNextRun();

				if (countRun == null) {
					((EnterConductorWayBillForm) getContext().getParentContext().getObject()).setCountRoute(1);
				}
			}

			// With no run found, the form keeps its previous times and route.
			if (rsr != null) {
				((EnterConductorWayBillForm) getContext().getParentContext().getObject()).setRunAt(rsr.getRunAt());
				((EnterConductorWayBillForm) getContext().getParentContext().getObject()).setReturnAt(rsr.getReturnAt());

				((EnterConductorWayBillForm) getContext().getParentContext().getObject()).setRoute(rsr.getRoute());
				if (rsr.getRoute() != null) {
					((EnterConductorWayBillForm) getContext().getParentContext().getObject()).setCodeRoute(rsr.getRoute().getOldID());
				}
			}

			getContext().getParentContext().getPanel().updateUI();
			if (status == 1) {
				getContext().getParentContext().getPanel().getPresentatorForName("numberCWB").getViewer().setFocus();
			} else {
				getContext().getParentContext().getPanel().getPresentatorForName("codeTicket").getViewer().setFocus();
			}
		}
	}

}
