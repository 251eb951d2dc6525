/*
 * OK action for a route schedule form: commits pending edits into the edited object, passes it to
 * the inherited update, then closes.
 */
package ru.raltezo.vms.ui.routeschedule;

import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.vms.entities.ext.RouteScheduleExt;

public class OkRouteSchedule extends OkWithSave 
{
	public void actionPerformed(Object msg) 
  {
		// Ends any cell edit first so that updateMainObject also picks up the value still being
		// typed.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
    RouteScheduleExt rs = (RouteScheduleExt)getObject();
    update(rs);
		close();
	}
}
