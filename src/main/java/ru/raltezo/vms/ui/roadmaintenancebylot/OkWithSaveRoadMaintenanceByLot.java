/*
 * OK action of the plan form. It saves only when two checks pass: the plan's dates must lie within
 * its lot's dates, and no other stored plan of the lot may share its lot code, job kind and
 * period. When either check fails it shows an error and saves nothing.
 */
package ru.raltezo.vms.ui.roadmaintenancebylot;

import java.util.Objects;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.client.soap.proxy.vms.RoadMaintenanceByLotWSProxy;
import ru.branerix.ws.objects.vms.RoadMaintenanceByLotSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Lot;
import ru.branerix.ws.objects.vms.entities.RoadMaintenanceByLot;

/**
 * OK of the plan form: saves the plan unless the checks below refuse it.
 */
public class OkWithSaveRoadMaintenanceByLot extends OkWithSave {

	@Override
	public void actionPerformed(Object message) {
		// Commits any cell still being edited and copies the form into the plan, so the checks see
		// the values on screen.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		if (checkRmblError((RoadMaintenanceByLot) getObject()))
			InitializedVariable.factory.runMessageEx(new ErrorMessage("Совпадают лот, вид работы и период с уже существующим заданием или период задания выходит за пределы времени действия лота."), new BeanViewerAction[] { new MessageOKButton() });
		else
			super.actionPerformed(message);
	}

	// Период задания выходит за пределы времени действия лота; unset dates do not limit
	public static boolean checkLotPeriodError(RoadMaintenanceByLot r) {
		Lot lot = r.getLot();
		// The comparisons are strict: a plan starting on the lot's begin date passes, while one
		// starting a day earlier fails. A plan with no lot never fails this check.
		return lot != null && (lot.getBeginDate() != null && r.getStartAt() != null && r.getStartAt().before(lot.getBeginDate())
				|| lot.getEndDate() != null && r.getEndAt() != null && r.getEndAt().after(lot.getEndDate()));
	}

	// The plan is out of its lot's period, or another stored plan of the lot has the same job kind and period
	public static boolean checkRmblError(RoadMaintenanceByLot r) {
		// The local period check runs first and avoids the server query when it already fails.
		if (checkLotPeriodError(r)) return true;
		if (r.getLot() == null) return false;
		RoadMaintenanceByLotWSProxy proxy = (RoadMaintenanceByLotWSProxy) CurrentProxyFactory.getProxy(RoadMaintenanceByLot.class);
		RoadMaintenanceByLotSearchCriteria sc = new RoadMaintenanceByLotSearchCriteria();
		sc.setLotIdList(new Long[] { r.getLot().getId() });
		// Loads every stored plan of the lot and skips the plan itself by id. A new plan with a
		// null id matches no stored id, so every stored plan is compared.
		Object[] list = proxy.getList(InitializedVariable.context, sc).getObjList();
		if (list != null) {
			for (Object o : list) {
				RoadMaintenanceByLot other = (RoadMaintenanceByLot) o;
				if (!Objects.equals(other.getId(), r.getId()) && PasteOkButtonRoadMaintenanceByLot.equalsRMBL(other, r)) return true;
			}
		}
		return false;
	}
}
