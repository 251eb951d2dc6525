/*
 * Save button for the transport task form: it turns the form into a danger waybill for the chosen
 * route and transport, saves it, and when watching is switched on adds three event templates to
 * the saved waybill.
 */
package ru.raltezo.vms.ui.police.operationalinformation.transporttask;

import java.text.SimpleDateFormat;
import java.util.Date;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.vms.ui.waybill.OkSaveWayBill;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.vms.entities.WayBillDanger;
import ru.branerix.ws.proxy.UniversalProxy;

public class SaveTransportTask extends OkWithSave {

	/**
	 * One formatter shared by all instances, used only to build the waybill number.
	 */
	private static SimpleDateFormat dateWithTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	@Override
	public void update(Object object) {

		TransportTaskForm form = (TransportTaskForm) object;

		// All four values are required; if any is missing nothing is saved.
		if (form.getDateFrom() != null && form.getDateTill() != null && form.getTransport() != null && form.getRoute() != null) {

			WayBillDanger w = new WayBillDanger();
			w.setRoute(form.getRoute());
			w.setTransport(form.getTransport());
			w.setEndAt(form.getDateTill());
			w.setStartAt(form.getDateFrom());
			// The waybill date is the moment of saving, not the task's start.
			w.setWaybillDate(new Date());
			// The number joins start time, registration number and route number with underscores,
			// as "<yyyy-MM-dd HH:mm:ss>_<regNum>_<routeNum>".
			w.setWaybillNum(dateWithTimeFormat.format(form.getDateFrom()) + "_" + form.getTransport().getRegNum() + "_" + form.getRoute().getNum());

			UniversalProxy proxy = CurrentProxyFactory.getProxy(w.getClass());
			// The templates below are built from the returned object, so the save must come first.
			w = (WayBillDanger) ManagerBD.universalSave(proxy, w, getContext().getKeyPage());
			if (form.isWatch()) {
				OkSaveWayBill.createEvenTemplate(w, "Отклонение от маршрута");
				OkSaveWayBill.createEvenTemplate(w, "Превышение скоростного режима");
				OkSaveWayBill.createEvenTemplate(w, "Превышение времени на парковке");
			}
		}
	}
}
