/*
 * Handles the confirm button of the transport replacement dialog. It reads every input of
 * ReplaceWaybillTransportForm, plus the route, garage number, driver tab, schedule and shift data
 * from its WaybillRealTimeExt, and passes them all to WaybillCommonActions.ReplaceTransport. A
 * non-zero result shows an error message and keeps the dialog open. Zero refreshes the view two
 * contexts up and closes the dialog.
 */
package ru.raltezo.vms.ui.waybill.currentday;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.vms.ui.waybill.currentday.common.WaybillCommonActions;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class OKReplaceWaybillTransport extends OkWithSave {

	@Override
	public void actionPerformed(Object message) {
		// The cell editor is stopped and the main object updated before getObject() is read, so an
		// edit still open in a table cell is settled before the form getters are called.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		
		
		WaybillCommonActions wbCA = new WaybillCommonActions(InitializedVariable.context);
		ReplaceWaybillTransportForm form = (ReplaceWaybillTransportForm)getObject();
		int res = wbCA.ReplaceTransport(
				form.getTransport(), 
				form.getDate(), 
				form.getDriver(),
				form.getReason(),
				form.getBaseStation(), 
				form.getRun1(), 
				form.getStop11(), 
				form.getDuration1(), 
				form.getMealage1(), 
				form.getName1(), 
				form.getRun2(), 
				form.getStop22(), 
				form.getDuration2(), 
				form.getMealage2(), 
				form.getName2(),
				form.getWaybillRealTimeExt().getRouteNum(),
				form.getWaybillRealTimeExt().getRouteId(),
				form.getWaybillRealTimeExt().getTransportGarNum(),
				form.getWaybillRealTimeExt().getDriverTab(),
				form.getWaybillRealTimeExt().getScheduleTypeId(),
				form.getWaybillRealTimeExt().getShiftTypeId(),
				form.getWaybillId(),
				form.getWarrantId());
		// Zero is the only result treated as success. Any other code is turned into text by
		// DescriptionErrorOnCode, and the early return leaves the dialog open with its values.
		if (res!=0) {
			getContext().getParentContext()
				.getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Ошибка при замене ТС", 
						new String[]{wbCA.DescriptionErrorOnCode(res)}));
			getContext().getPanel().updateUI();
			return;
		}
		
		// Only a WarrantOnCurrentDay held by the grandparent context is refreshed, but the
		// grandparent panel is repainted after every successful replacement.
		if (getContext().getParentContext()
									.getParentContext()
									.getObject() instanceof WarrantOnCurrentDay)
			((WarrantOnCurrentDay)getContext().getParentContext()
												.getParentContext()
												.getObject())
												.refresh();
		
		getContext().getParentContext().getParentContext().getPanel().updateUI();
		
		close();
	}

}
