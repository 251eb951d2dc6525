/*
 * Confirms the new-vehicle form. It commits edits and hands the transport, date, driver, route,
 * schedule and shift types, run and return times, waybill id and warrant id to
 * WaybillCommonActions.NewTransport. A non-zero result code is decoded into an error dialog and
 * the form stays open. On success it reloads the grandparent warrant, keeps the viewer's current
 * waybill row, and closes.
 */
package ru.raltezo.vms.ui.waybill.currentday;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.vms.ui.waybill.currentday.common.WaybillCommonActions;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.ext.WaybillRealTimeExt;

public class OKNewTransport extends OkWithSave {
	@Override
	public void actionPerformed(Object object) {
		// Cell editing ends and the panel values are copied into the form before the form is read.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		WaybillCommonActions wbCA = new WaybillCommonActions(InitializedVariable.context);
		// ввод нового борта
		NewTransportForm form = (NewTransportForm)getObject();
		// Returns 0 on success; any other value is an error code that is decoded below.
		int res = wbCA.NewTransport(
			form.getTransport(), form.getDate(), form.getDriver(),
			form.getWaybillRealTimeExt().getRouteNum(), form.getWaybillRealTimeExt().getRouteId(),
			form.getWaybillRealTimeExt().getScheduleTypeId(), form.getWaybillRealTimeExt().getShiftTypeId(),
			form.getWaybillRealTimeExt().getRunAt(), form.getWaybillRealTimeExt().getReturnAt(),
			form.getWaybillId(), form.getWarrantId()
			);

		// On error only this dialog is redrawn and left open, so the user can correct the input.
		if (res!=0) {
			getContext().getParentContext().getPresentator().getViewer().getFactory()
			.runMessageEx(
					new ErrorMessage(
							"Ошибка при вводе Нового Борта", new String[] {wbCA.DescriptionErrorOnCode(res)}),
					new BeanViewerAction[0]
			);
			getContext().getPanel().updateUI();
			return;
		}

		// если родитель - наряд на текущий день, его нужно обновить
		WarrantViewer ww = null;
		WaybillRealTimeExt w1 = null;
		// The current row of the "wrt" viewer is captured before the warrant refresh so that it
		// can be restored afterwards.
		if (getContext().getParentContext().getParentContext().getObject() instanceof WarrantOnCurrentDay) {
			ww = (WarrantViewer) getContext().getParentContext().getParentContext().getPanel().
			getPresentatorForName("wrt").getViewer();
			w1 = ww.getCurrentWaybillRealTime();
			((WarrantOnCurrentDay)getContext().getParentContext().getParentContext().getObject()).refresh();
		}

		getContext().getParentContext().getParentContext().getPanel().updateUI();
		// Restores the captured row; this is skipped when the grandparent was not a warrant.
		if (ww!=null) ww.setCurrentWaybillRealTime(w1, null);
		// Reached only when the result code was 0.
		close();
	}
}
