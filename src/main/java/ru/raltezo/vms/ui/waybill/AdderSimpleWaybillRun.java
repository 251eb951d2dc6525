/*
 * Opens a SimpleWaybillRunList page for the waybill held by the parent context and tells it which
 * shift the new run belongs to. The shift is decided by the list property the action is attached
 * to.
 */
package ru.raltezo.vms.ui.waybill;

import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.WayBillExt;

public class AdderSimpleWaybillRun extends BeanViewerAction <ViewerContext>{

	public void actionPerformed(Object message) {

		WayBillExt wb = (WayBillExt) getContext().getParentContext().getObject();
		
		Integer shift= 1;
		
		// The shift stays 1 unless the property is runShift2List and the waybill's second warrant
		// exists and has an id.
		if (getContext().getPresentator().getProperty().equals(new String("runShift1List")) && wb.getWarrant1()!= null && wb.getWarrant1().getId()!=null) shift=1; 
		else if (getContext().getPresentator().getProperty().equals(new String("runShift2List")) && wb.getWarrant2()!= null && wb.getWarrant2().getId()!=null)shift=2; 
		
		SimpleWaybillRunList form = new SimpleWaybillRunList(wb, shift);
        getContext().getPresentator().getViewer().getFactory().newPage(SimpleWaybillRunList.class, SimpleWaybillRunList.class, form, getContext(), getKeyView());
	}

	@Override
	public String getHint() {
		return "Добавить ЗАКАЗ";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btAddSimpleRoute;
	}

}
