/*
 * Adds a new run to a route schedule and prefills it from the schedule and from the run of that
 * schedule that was created last. The parent schedule panel must pass validation first. An unsaved
 * schedule is saved and put back on its panel, so the new run has a stored schedule with an id to
 * link to and to search by. The inherited add action then runs, and the run on the current panel
 * for the key page is filled in, redrawn and focused on its departure time field.
 */
package ru.raltezo.vms.ui.routeschedule;

import java.util.Calendar;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RouteScheduleRunWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteScheduleWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.RouteScheduleRunSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RouteSchedule;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;

/**
 * Добавление нового выхода в расписание
 * 
 *
 */
public class AdderRouteScheduleRun extends AdderButtonInAsyncList {

	/**
	 * Proxy used only to save the parent schedule when it has not been stored yet.
	 */
	RouteScheduleWSProxy proxy = CurrentProxyFactory
			.getProxy(RouteSchedule.class);

	@Override
	public void actionPerformed(Object message) {
		// Stops before anything is saved or added when required fields of the parent schedule are
		// empty.
		if (!getContext().getParentContext()
				.getPanel().isValidate()) {
			getContext().getPresentator().getViewer()
					.getFactory()
					.runMessageEx(
							new ErrorMessage(
									"Нельзя создавать связь для объекта с незаполненными обязательными полями"),
							new BeanViewerAction[] { new MessageOKButton() });
			return;
		}

		RouteSchedule rs = (RouteSchedule) getContext()
				.getParentContext().getObject();
		if (!rs.isStored()) {
			// Pushes the edited field values into the schedule object before it is saved, so
			// unsaved edits are kept.
			getContext().getParentContext()
					.getPanel().updateMainObject();
			rs = (RouteSchedule) ManagerBD.universalSave(proxy, rs);
			getContext().getParentContext()
					.getPanel().setObject(rs);
			getContext().getParentContext()
					.getPanel().updateUI();
		}

		UISetter panel = InitializedVariable.factory
				.getCurrentPanel(getContext().getKeyPage());

		super.actionPerformed(message);

		// Looked up again after the inherited add action, because the run to prefill is read from
		// the panel that is current at this point.
		panel = InitializedVariable.factory
				.getCurrentPanel(getContext().getKeyPage());
		RouteScheduleRun rsr = (RouteScheduleRun) panel.getObject();

		if (rs != null) {

			// Stops, route, all seven weekday flags and the schedule link are copied from the
			// parent, so the run starts consistent with it.
			rsr.setFirstStop(rs.getFirstStop());
			rsr.setLastStop(rs.getLastStop());
			rsr.setRoute(rs.getRoute());
			rsr.setRunOnSunday(rs.getRunOnSunday());
			rsr.setRunOnMonday(rs.getRunOnMonday());
			rsr.setRunOnTuesday(rs.getRunOnTuesday());
			rsr.setRunOnWednesday(rs.getRunOnWednesday());
			rsr.setRunOnThursday(rs.getRunOnThursday());
			rsr.setRunOnFriday(rs.getRunOnFriday());
			rsr.setRunOnSaturday(rs.getRunOnSaturday());
			rsr.setSchedule(rs);

			// Взять время выхода из ближайшего предыдущего выхода
			RouteScheduleRunWSProxy proxy = CurrentProxyFactory
					.getProxy(RouteScheduleRun.class);

			// With count 1 and a descending sort on createdDateTime, the search returns the run of
			// this schedule that was created last, not the one with the latest time. If no runs
			// are found, the times stay unset.
			RouteScheduleRunSearchCriteria sc = new RouteScheduleRunSearchCriteria();
			sc.setRouteScheduleIdList(new Long[] { rs.getId() });
			sc.setCount(1);
			SortObject so = new SortObject();
			so.setDirection(SortObject.DIRECTION_DESC);
			so.setName("createdDateTime");
			sc.setListSort(new SortObject[] { so });

			SearchResultList srC = proxy.getList(InitializedVariable.context, sc);
			if (srC != null && srC.getObjList() != null && srC.getObjList().length > 0) {
				rsr.setShiftType(((RouteScheduleRun) srC.getObjList()[0])
						.getShiftType());
				rsr.setRsType(((RouteScheduleRun) srC.getObjList()[0])
						.getRsType());
				rsr.setRunType(((RouteScheduleRun) srC.getObjList()[0])
						.getRunType());

				// время отправления = время возвращения из ближ. предшеств.
				// выхода + время простоя + время простоя холостого
				Calendar c = Calendar.getInstance();
				// Example: a previous return at 08:40 with 10 idle and 5 idle run minutes gives a
				// departure of 08:55. A missing idle value adds nothing, and with no return time
				// no times are set.
				if (((RouteScheduleRun) srC.getObjList()[0]).getReturnAt() != null) {
				c.setTime(((RouteScheduleRun) srC.getObjList()[0]).getReturnAt());
				if (((RouteScheduleRun) srC.getObjList()[0]).getIdleTimeInMin() != null)
					c.add(Calendar.MINUTE,
							((RouteScheduleRun) srC.getObjList()[0]).getIdleTimeInMin());
				if (((RouteScheduleRun) srC.getObjList()[0]).getIdleRunTimeInMin() != null)
					c.add(Calendar.MINUTE,
							((RouteScheduleRun) srC.getObjList()[0]).getIdleRunTimeInMin());

				rsr.setRunAt(c.getTime());
				// время возвращения = время отправления + длительность прохода
				// маршрута прямой + обратный проход
				if (rsr.getRoute() != null
						&& rsr.getRoute().getRouteDurInMin() != null) {
					c.add(Calendar.MINUTE, rsr.getRoute().getRouteDurInMin());
					rsr.setReturnAt(c.getTime());
				}
				if (rsr.getRoute() != null
						&& rsr.getRoute().getRouteDurInMinSub() != null) {
					c.add(Calendar.MINUTE, rsr.getRoute().getRouteDurInMinSub());
					rsr.setReturnAt(c.getTime());
				}
				}

			}

		}

		panel.setObject(rsr);
		panel.updateUI();

		panel.getLayout().setFocusOnComponent(panel.getPresentatorForName("runAt"));
	}

}
