/*
 * Confirms the vehicle-descent form. It commits the edited values and checks that a replacement
 * transport with an id is chosen. It then passes the form's transport, date, driver, reason, base
 * station, route, schedule, shift, waybill and warrant to WaybillCommonActions.DescentTransport. A
 * zero result refreshes the grandparent warrant and closes the dialog. Any other result is turned
 * into text by DescriptionErrorOnCode and shown in an error dialog, and the form stays open.
 */
package ru.raltezo.vms.ui.waybill.currentday;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.vms.ui.waybill.currentday.common.WaybillCommonActions;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class OKDescentWaybillTransport extends OkWithSave {
	@Override
	public void actionPerformed(Object object) {
		// Editing is stopped and the panel values are written to the form first, so the getters
		// below read what was just typed.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		WaybillCommonActions wbCA = new WaybillCommonActions(InitializedVariable.context);
		DescentWaybillTransportForm form = (DescentWaybillTransportForm)getObject();

		// A missing transport and a transport without an id are both rejected before any server
		// call. The dialog stays open so that a transport can be chosen.
		if (form.getTransport()==null || ((DescentWaybillTransportForm)getObject()).getTransport().getId()==null) {
			getContext().getParentContext().getPresentator().getViewer().getFactory()
			.runMessageEx(
					new ErrorMessage(
							"Ошибка при сходе", new String[] { "Не выбран транспорт для замены" }),
					new BeanViewerAction[0]
			);
			getContext().getPanel().updateUI();
			return;
		}


		// The result code drives the outcome: 0 is success, and any other value is passed to
		// DescriptionErrorOnCode for the message.
		int res = wbCA.DescentTransport(
			form.getTransport().getId(), form.getTransport().getGarageNum(),
			form.getDate(), form.getWaybillRealTimeExt().getDriverTab(),
			form.getReason(), form.getBaseStation(),
			form.getWaybillRealTimeExt().getRouteId(), form.getWaybillRealTimeExt().getRouteNum(),
			form.getWaybillRealTimeExt().getScheduleTypeId(), form.getWaybillRealTimeExt().getShiftTypeId(),
			form.getWaybillId(), form.getWarrantId()
			);

		if (res!=0) {
			getContext().getParentContext().getPresentator().getViewer().getFactory()
				.runMessageEx(
						new ErrorMessage(
								"Ошибка при сходе", new String[] {wbCA.DescriptionErrorOnCode(res)}),
						new BeanViewerAction[0]
				);
			getContext().getPanel().updateUI();
			return;
		}

		// Only a WarrantOnCurrentDay grandparent is reloaded; any other grandparent is just
		// redrawn.
		if (getContext().getParentContext().getParentContext().getObject() instanceof WarrantOnCurrentDay) {
			((WarrantOnCurrentDay)getContext().getParentContext().getParentContext().getObject()).refresh();
		}
		getContext().getParentContext().getParentContext().getPanel().updateUI();
		// The dialog is closed only on this success path; both error paths return earlier with it
		// still open.
		close();
	}
}
