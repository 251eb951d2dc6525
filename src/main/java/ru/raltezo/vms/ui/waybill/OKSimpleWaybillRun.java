/*
 * Adds a single run to a waybill shift by passing the form's waybill, shift, route, and run and
 * return times to addSimpleRunTransport. A nonzero result code shows its description and keeps the
 * dialog open so the input can be changed. Zero reloads the waybill by id, puts it into the
 * grandparent context and panel, refreshes it and closes.
 */
package ru.raltezo.vms.ui.waybill;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.vms.ui.waybill.currentday.common.WaybillCommonActions;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.WayBillExt;

public class OKSimpleWaybillRun extends OkWithSave{

	@Override
	public void actionPerformed(Object message) {
		getContext().getPanel().stopCellEditor();
        getContext().getPanel().updateMainObject();

        WaybillCommonActions wbca = new WaybillCommonActions(InitializedVariable.context);
        SimpleWaybillRunList form = (SimpleWaybillRunList) getObject();
         
        // Zero means success; any other value is an error code that DescriptionErrorOnCode turns
        // into text.
        int res = wbca.addSimpleRunTransport(form.getWaybillExt(), form.getShift(), form.getRoute(), form.getRunAt(), form.getReturnAt());
        
        if(res!=0){
        	getContext().getParentContext().getPresentator().getViewer().getFactory()
            .runMessageEx(new ErrorMessage("Ошибка при добавлении заказа", new String[]{ wbca.DescriptionErrorOnCode(res) }) 
            		,new BeanViewerAction[]{});
        	getContext().getPanel().updateUI();
        	
        	return;
        }
    	WayBillExt wbe = wbca.fillWaybillExt(form.getWaybillExt().getId());
		getContext().getParentContext().getParentContext().setObject(wbe);
		getContext().getParentContext().getParentContext().getPanel().setObject(wbe);
		getContext().getParentContext().getParentContext().getPanel().updateUI();
        
		close();
	}
}
