/*
 * Opens a ZeroWaybillRunList page for the waybill in the parent context. The page is built from
 * the waybill's id, date and transport id, plus the shift type and schedule type ids of the
 * warrant that matches the action's list property: runShift1List uses the first warrant and
 * runShift2List the second.
 */
package ru.raltezo.vms.ui.waybill;

import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.RunScheduleType;
import ru.branerix.ws.objects.vms.entities.ShiftType;
import ru.branerix.ws.objects.vms.entities.ext.WayBillExt;

public class AdderZeroWaybillRun extends BeanViewerAction <ViewerContext>{

	public void actionPerformed(Object message) {

		WayBillExt wb = (WayBillExt) getContext().getParentContext().getObject();
		
		// These stay null unless the property names a shift whose warrant has an id, and the action
		// then opens nothing.
		RunScheduleType rsType = null;
		ShiftType shiftType = null;
		
		if (getContext().getPresentator().getProperty().equals(new String("runShift1List")) && wb.getWarrant1()!= null && wb.getWarrant1().getId()!=null) {
			shiftType = wb.getWarrant1().getShiftType();
			rsType = wb.getWarrant1().getRsType();
		}
		else if (getContext().getPresentator().getProperty().equals(new String("runShift2List")) && wb.getWarrant2()!= null && wb.getWarrant2().getId()!=null){
			shiftType = wb.getWarrant2().getShiftType();
			rsType = wb.getWarrant2().getRsType();
		}
		
		// The action also stops here when the warrant was found but has no shift type or no
		// schedule type set.
		if (rsType == null || shiftType == null) {
			return;
		}
		
		// The waybill's transport must be set, because its id is read here.
		ZeroWaybillRunList form = new ZeroWaybillRunList(wb.getId(), wb.getWaybillDate(), rsType.getId(), shiftType.getId(), wb.getTransport().getId());
		
        // No key view is passed to the new page here.
        getContext().getPresentator().getViewer().getFactory().newPage(ZeroWaybillRunList.class, ZeroWaybillRunList.class, form, getContext());
	}

	@Override
	public String getHint() {
		return "Добавить перегон";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btAddZero;
	}

}
