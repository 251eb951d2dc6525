/*
 * Adds a new run to a conductor waybill from a small form holding a route, a departure time and a
 * return time. The waybill is read two levels up the context chain. If the waybill has no id, an
 * error is shown and the form closes. Otherwise a run is built against a schedule of a fixed route
 * for today, with one fixed transport stop at both ends. The run is appended to the waybill's
 * existing runs, and the waybill is saved, reloaded and pushed back into that upper context and
 * its panel. If any of the three fields is empty, an error is shown and the form stays open.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.vms.ui.HelpUtils;
import ru.raltezo.vms.ui.waybill.SimpleWaybillRunList;
import ru.raltezo.vms.ui.waybill.currentday.common.WaybillCommonActions;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.ConductorWayBillWSProxy;
import ru.branerix.ws.objects.vms.entities.ConductorWayBill;
import ru.branerix.ws.objects.vms.entities.ConductorWaybillRun;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RouteSchedule;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;
import ru.branerix.ws.objects.vms.entities.TransportStop;
import ru.branerix.ws.objects.vms.entities.ext.ConductorWayBillExt;

public class OKSimpleConductorWaybillRun extends OkWithSave {

	@Override
	public void actionPerformed(Object message) {
		// Ends any cell edit in progress and copies panel values into the bound object, so the
		// route and times read below are what the user entered.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		ConductorWayBillExt w = (ConductorWayBillExt) getContext()
				.getParentContext().getParentContext().getObject();
		WaybillCommonActions wbca = new WaybillCommonActions(InitializedVariable.context);
		// A waybill without an id has never been saved, so there is nothing to attach a run to;
		// both panels are refreshed and the form is closed.
		if (w == null || w.getId() == null) {
			getContext().getParentContext().getPresentator()
					.getViewer()
					.getFactory()
					.runMessageEx(
							new ErrorMessage("Ошибка при выборе", new String[] {
""  +  "Нельзя добавлять выхода в несохраненный путевой лист или в смену, у которой не выбран наряд."}),
							new BeanViewerAction[] { new MessageOKButton() });
			getContext().getPanel().updateUI();
			getContext().getParentContext().getParentContext()
					.getPanel().updateUI();
			close();
			return;
		}
		else {
			Route route = ((SimpleWaybillRunList) getObject()).getRoute1();
			Date runAt = ((SimpleWaybillRunList) getObject()).getRunAt1();
			Date returnAt = ((SimpleWaybillRunList) getObject()).getReturnAt1();
			// All three inputs are required; if one is missing, the else branch shows an error and
			// returns without close(), so the user can fill in the fields.
			if (route != null && runAt != null && returnAt != null) {
				ConductorWayBillWSProxy conductorWaybillProxy = (ConductorWayBillWSProxy) CurrentProxyFactory.getProxy(ConductorWayBill.class);
				// One stop, looked up by a fixed name, serves as both the start and the end stop
				// of the schedule and of the run.
				TransportStop ts = wbca.getTransportStop("*ПАТП №1*", "ПАТП №1", "ПАТП №1");
				String namePer = "заказ";
				Route routePer = wbca.getRoute(namePer, namePer, namePer);
				// The schedule belongs to the fixed route looked up just above and is requested
				// for the current date.
				RouteSchedule rs = wbca.getRouteScheduleWithoutRunOnDay(routePer.getId(), routePer, new Date(), null,
						ts, ts);
				// The form's dates are turned into run times through HelpUtils; the selected route
				// is passed in two argument positions, and the 0 and 5 are passed on as given.
				RouteScheduleRun rsr = wbca.newRouteScheduleRunLiteIsDeleted(rs, route, HelpUtils
						.getRouteScheduleRunTime(runAt), HelpUtils.getRouteScheduleRunTime(returnAt), ts, ts,
						Integer.valueOf(0), Integer.valueOf(5), route);
				List<ConductorWaybillRun> listRuns = new ArrayList<ConductorWaybillRun>();
				// A null or empty runs array leaves the list empty, so the new run becomes the
				// only one.
				if (w.getRuns() != null && w.getRuns().length > 0) {
					for (int j = 0; j < w.getRuns().length; j++) {
						listRuns.add(w.getRuns()[j]);
					}
				}
				ConductorWaybillRun cwbr = new ConductorWaybillRun();
				cwbr.setRun(rsr);
				// The new run has no id of its own yet and is linked to the waybill only through
				// the waybill id.
				cwbr.setWaybill_id(w.getId());
				listRuns.add(cwbr);
				// The entity holds runs as an array, so the list is copied back; with two existing
				// runs this gives an array of three, with the new run last.
				ConductorWaybillRun[] cwbrList = new ConductorWaybillRun[listRuns.size()];
				for (int j = 0; j < listRuns.size(); j++) {
					cwbrList[j] = listRuns.get(j);
				}
				w.setRuns(cwbrList);
				w = (ConductorWayBillExt) conductorWaybillProxy.save(InitializedVariable.context, w);
				// The waybill is fetched again after the save, so the panels show the stored state
				// rather than the object that was sent.
				w = (ConductorWayBillExt) conductorWaybillProxy.getCurrentObject(InitializedVariable.context, w.getId());
				getContext().getParentContext().getParentContext()
						.setObject(w);
				getContext().getParentContext().getParentContext()
						.getPanel().setObject(w);
				getContext().getParentContext().getParentContext()
						.getPanel().updateUI();
				// The form closes only on this success path.
				close();
				return;
			}
			else {
				getContext().getParentContext().getPresentator()
						.getViewer()
						.getFactory()
						.runMessageEx(
								new ErrorMessage("Ошибка добавлении", new String[] { "" +
										"Необходимо заполнить поля: маршрут, время выхода и возвращения."}),
								new BeanViewerAction[] { new MessageOKButton() });
				getContext().getPanel().updateUI();
				getContext().getParentContext().getParentContext()
						.getPanel().updateUI();
				return;
			}
		}

	}

}
