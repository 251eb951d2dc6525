/*
 * OK action of the paste form. It reloads the copied plans from the server by id and turns each
 * into a new plan by clearing its id and shifting its dates. Each copy is checked with
 * checkRmblError and against the copies already saved in this run. Copies that pass are saved,
 * then the list panel is refreshed and the form closes.
 */
package ru.raltezo.vms.ui.roadmaintenancebylot;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RoadMaintenanceByLotWSProxy;
import ru.branerix.ws.objects.vms.RoadMaintenanceByLotSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadMaintenanceByLot;

/**
 * Saves a copy of each copied plan with its period moved as the paste form says. A copy that goes
 * out of its lot's period or repeats a plan (same lot, job kind and period) is not saved.
 */
public class PasteOkButtonRoadMaintenanceByLot extends PanelContext.OKButton {

	/**
	 * Plans match only when both have a lot and a job kind with equal codes and equal start and
	 * end dates; two null dates count as equal.
	 */
	public static boolean equalsRMBL(RoadMaintenanceByLot a, RoadMaintenanceByLot b) {
		return a.getLot() != null && b.getLot() != null && Objects.equals(a.getLot().getCode(), b.getLot().getCode())
				&& a.getJobKind() != null && b.getJobKind() != null && Objects.equals(a.getJobKind().getCode(), b.getJobKind().getCode())
				&& Objects.equals(a.getStartAt(), b.getStartAt()) && Objects.equals(a.getEndAt(), b.getEndAt());
	}

	static Date shift(Date d, PasteFormRoadMaintenanceByLot form) {
		if (d == null) return null;
		// Calendar pins the day to the month's length, so 31 January shifted by one month gives
		// the last day of February. A null shift adds nothing.
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		c.add(Integer.valueOf(1).equals(form.getTypePeriod()) ? Calendar.MONTH : Calendar.DAY_OF_MONTH, form.getShift() == null ? 0 : form.getShift());
		return c.getTime();
	}

	@Override
	public void actionPerformed(Object message) {
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		PasteFormRoadMaintenanceByLot form = (PasteFormRoadMaintenanceByLot) getObject();
		RoadMaintenanceByLotWSProxy proxy = (RoadMaintenanceByLotWSProxy) CurrentProxyFactory.getProxy(RoadMaintenanceByLot.class);
		RoadMaintenanceByLotSearchCriteria sc = new RoadMaintenanceByLotSearchCriteria();
		// Relies on the copy list being non-null, which PasteButtonRoadMaintenanceByLot checks
		// before opening this form.
		sc.setIdList(RoadMaintenanceByLotList.getCopyIdList().toArray(new Long[0]));
		Object[] copied = proxy.getList(InitializedVariable.context, sc).getObjList();
		List<RoadMaintenanceByLot> pasted = new ArrayList<>();
		int skipped = 0;
		for (Object o : copied == null ? new Object[0] : copied) {
			RoadMaintenanceByLot r = (RoadMaintenanceByLot) o;
			// Clearing the id makes save create a new record and stops checkRmblError from
			// skipping any stored plan as the plan itself.
			r.setId(null);
			r.setStartAt(shift(r.getStartAt(), form));
			r.setEndAt(shift(r.getEndAt(), form));
			boolean repeat = OkWithSaveRoadMaintenanceByLot.checkRmblError(r);
			// Also compares with copies saved earlier in this loop, so two copied plans that land
			// on the same period are not both saved.
			for (RoadMaintenanceByLot p : pasted) repeat |= equalsRMBL(p, r);
			if (repeat) {
				skipped++;
			} else {
				pasted.add(proxy.save(InitializedVariable.context, r));
			}
		}
		// Two levels above the form's context is the list panel. compromateAllData is called on
		// its items and the panel is redrawn.
		PanelContext listPanel = getContext().getParentContext().getParentContext();
		((ObjectUIList<?>) ((RoadMaintenanceByLotList) listPanel.getObject()).getItems()).compromateAllData();
		listPanel.getPanel().updateUI();
		close();
		// The summary appears only when at least one copy was skipped.
		if (skipped > 0) {
			InitializedVariable.factory.runMessageEx(new InfoMessage(" Info ", new String[] { " Вставлено заданий : " + pasted.size()
					+ ", не вставлено (период вне лота или повтор) : " + skipped }), new BeanViewerAction[] { new MessageOKButton() });
		}
	}
}
