/*
 * Swaps the first and last stop of the run being edited when the triggering field changes, and
 * does nothing while initializing. The field's value is written to the object first, then both
 * stop fields are redrawn and the triggering field is written again.
 */
package ru.raltezo.vms.ui.routeschedule;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.TransportStop;
import ru.branerix.ws.objects.vms.entities.ext.RouteScheduleRunExt;

/**
 * Инверсия первой и последней обязаловки в расписании
 *
 *
 */
public class ChangeRevert extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object message) {
		if (!this.initializing) {
			FieldPresentation fp = getContext()
					.getPresentator();
			getContext().getParentContext()
					.getPanel().updateField(fp);
			RouteScheduleRunExt rsr = (RouteScheduleRunExt) getContext()
					.getParentContext().getObject();
			// Kept aside because the first stop is overwritten on the next line.
			TransportStop ts = rsr.getFirstStop();
			rsr.setFirstStop(rsr.getLastStop());
			rsr.setLastStop(ts);

			getContext().getParentContext()
					.getPanel().updateUIForPresentatorName("firstStop");
			getContext().getParentContext()
					.getPanel().updateUIForPresentatorName("lastStop");
			getContext().getParentContext()
					.getPanel().updateField(fp);
		}

	}

}
