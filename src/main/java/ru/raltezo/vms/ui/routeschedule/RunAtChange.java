/*
 * Recomputes a route schedule run's return time whenever its start time is edited, then refreshes
 * the affected fields on the parent panel. The run is the parent context's object. If it has a
 * start time and a route, the return time becomes the start plus the route's duration, then plus
 * its extra duration, each added only when non-null.
 */
package ru.raltezo.vms.ui.routeschedule;

import java.util.Calendar;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.RouteScheduleRunExt;

/**
 * Обработчик события изменения времени начала рейса. 
 * Действие необходимо для автоматического пересчета времени окончания её выполнения
 *
 */
public class RunAtChange extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object message) {
		// Does nothing while initializing is set, so loading values does not trigger a
		// recalculation.
		if (initializing) {
			return;
		}
		
		FieldPresentation fp = getContext().getPresentator();
		getContext().getParentContext().getPanel().updateField(fp);		
		RouteScheduleRunExt rsr = (RouteScheduleRunExt) getContext().getParentContext().getObject();
		if (rsr != null && rsr.getRunAt() != null && rsr.getRoute() != null) {
		
			Calendar c = Calendar.getInstance();
			c.setTime(rsr.getRunAt());
			
			if (rsr.getRoute().getRouteDurInMin() != null) {
				c.add(Calendar.MINUTE, rsr.getRoute().getRouteDurInMin());
				rsr.setReturnAt(c.getTime());
			}
			// This adds to the same calendar, so the two durations sum: start 08:00, duration 40
			// and extra 15 give 08:55.
			if (rsr.getRoute().getRouteDurInMinSub() != null) {
				c.add(Calendar.MINUTE, rsr.getRoute().getRouteDurInMinSub());
				rsr.setReturnAt(c.getTime());
			}

		}
		
		getContext().getParentContext().getPanel().updateUIForPresentatorName("runAt");
		getContext().getParentContext().getPanel().updateUIForPresentatorName("returnAt");
		getContext().getParentContext().getPanel().updateUIForPresentatorName(fp.getProperty());

		
	}

}
