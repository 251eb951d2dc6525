/*
 * Copies each selected route schedule together with all its runs. For each selection, the current
 * schedule is reloaded from the server by id, its id is cleared, its description is prefixed, and
 * it is saved. The runs of the original are then found by the original id, and each is reloaded,
 * linked to the saved copy and saved with its id cleared. The parent panel is redrawn afterwards,
 * even with no selection.
 */
package ru.raltezo.vms.ui.routeschedule;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RouteScheduleRunWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteScheduleWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RouteScheduleRunSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RouteSchedule;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;

/**
 * Копирование выбранных расписаний вместе с их выходами
 */
public class CopyRouteSchedule extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		List<?> list = getContext().getPresentator()
				.getSelectedItems();

		if (list != null && !list.isEmpty()) {
			// Holds the original schedule id, which the run search needs after rs is replaced by
			// the saved copy.
			long curId = 0;
			RouteScheduleRunSearchCriteria rsrsc = new RouteScheduleRunSearchCriteria();
			// One search page large enough to return all runs. The criteria object is reused, and
			// its schedule id list is reset for each schedule.
			rsrsc.setCount(Integer.MAX_VALUE);

			RouteScheduleWSProxy rsproxy = CurrentProxyFactory
					.getProxy(RouteSchedule.class);
			RouteScheduleRunWSProxy rsrproxy = CurrentProxyFactory
					.getProxy(RouteScheduleRun.class);

			for (int i = 0; i < list.size(); i++) {
				RouteSchedule rs = (RouteSchedule) list.get(i);
				
				//current object from database
				curId = rs.getId();
				rs = rsproxy._universalGetCurrentObject(
						InitializedVariable.context, curId);
				
				rs.setId(null);
				// The route is cast to RouteExt to get its identifier, so a schedule without a
				// route cannot be copied here.
				rs.setDescription("Копия расписания для маршрута "
						+ ((RouteExt) rs.getRoute()).getIdentifierRoute() + " " + rs.getDescription());
				
				rs = rsproxy.save(InitializedVariable.context, rs);

				rsrsc.setRouteScheduleIdList(new Long[] { curId });
				SearchResultList srl = rsrproxy.getList(
						InitializedVariable.context, rsrsc);
				if (srl != null && srl.getObjList() != null
						&& srl.getObjList().length > 0) {
					//copy RouteScheduleRun
					for (int j = 0; j < srl.getObjList().length; j++) {
						RouteScheduleRun rsr = rsrproxy._universalGetCurrentObject(
								InitializedVariable.context, ((RouteScheduleRun) srl.getObjList()[j]).getId());
						
						// The run is pointed at the schedule returned by save, not at the
						// original.
						rsr.setSchedule(rs);
						rsr.setId(null);

						rsrproxy.save(InitializedVariable.context, rsr);
					}
				}
			}
		}

		getContext().getParentContext()
				.getPanel().updateUI();
	}

	@Override
	public String getHint() {
		return "Скопировать расписание";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btAddExtClass;
	}

}
