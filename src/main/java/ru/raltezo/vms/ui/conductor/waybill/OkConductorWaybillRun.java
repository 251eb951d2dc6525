package ru.raltezo.vms.ui.conductor.waybill;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.ConductorWayBillWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteScheduleRunWSProxy;
import ru.branerix.ws.objects.vms.entities.ConductorWayBill;
import ru.branerix.ws.objects.vms.entities.ConductorWaybillRun;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;
import ru.branerix.ws.objects.vms.entities.ext.ConductorWayBillExt;

/**
 * Кнопка сохранения изменённого выхода путевого листа кондуктора.
 */
public class OkConductorWaybillRun extends PanelContext.OKButton {
	/**
	 * Both proxies are obtained once per button instance, when its fields are initialised.
	 */
	ConductorWayBillWSProxy conductorWaybillProxy = (ConductorWayBillWSProxy) CurrentProxyFactory
			.getProxy(ConductorWayBill.class);
	RouteScheduleRunWSProxy rsrProxy = (RouteScheduleRunWSProxy) CurrentProxyFactory.getProxy(RouteScheduleRun.class);

	/**
	 * Заменяет выход с тем же id в массиве cwb.getRuns() отредактированным (предварительно сохранив его рейс),
	 * затем сохраняет путевой лист и перечитывает его в родительскую панель.
	 */
	@Override
	public void actionPerformed(Object message) {
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		ConductorWaybillRun cwbr = (ConductorWaybillRun) getObject();
		ConductorWayBillExt cwb = (ConductorWayBillExt) getContext()
				.getParentContext().getParentContext().getObject();

		if (cwb != null && cwb.getRuns() != null) {
			// The new array has the same length as the old one, so the count and order of runs
			// stay as they were.
			ConductorWaybillRun[] array = new ConductorWaybillRun[cwb.getRuns().length];
			for (int i = 0; i < cwb.getRuns().length; i++) {
				// The edited run must already have an id, because equals is called on it; a run
				// with no id here would throw.
				if (cwbr.getId().equals(cwb.getRuns()[i].getId())) {
					// The run's schedule run is saved only when a matching id is found; if nothing
					// matches, neither the edited run nor its schedule run is written.
					cwbr.setRun(rsrProxy.save(InitializedVariable.context, cwbr.getRun()));
					array[i] = cwbr;
				}
				else {
					array[i] = cwb.getRuns()[i];
				}
			}
			cwb.setRuns(array);
		}
		cwb = (ConductorWayBillExt) conductorWaybillProxy.save(InitializedVariable.context, cwb);
		// Reloads the waybill after the save, so the grandparent context and panel get the stored
		// version.
		cwb = (ConductorWayBillExt) conductorWaybillProxy.getCurrentObject(InitializedVariable.context, cwb.getId());
		getContext().getParentContext().getParentContext()
				.setObject(cwb);
		getContext().getParentContext().getParentContext()
				.getPanel().setObject(cwb);
		close();
	}

}
