/*
 * Adds a run through ZeroTransport from the form's date, start and end stops, length, run and
 * return times, and the shift type, schedule type and transport ids. A nonzero result code shows
 * its description and leaves the dialog open for correction. Zero reloads the waybill, replaces
 * the grandparent's object and panel content with it, refreshes and closes.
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

public class OKZeroWaybillRun extends OkWithSave{

	@Override
	public void actionPerformed(Object message) {
		getContext().getPanel().stopCellEditor();
        getContext().getPanel().updateMainObject();

        WaybillCommonActions wbca = new WaybillCommonActions(InitializedVariable.context);
        ZeroWaybillRunList form = (ZeroWaybillRunList) getObject();
         
        // Zero means success; any other value is an error code described by
        // DescriptionErrorOnCode.
        int res = wbca.ZeroTransport(form.getDate(),
        		form.getStartStop(), form.getEndStop(), form.getLength(), form.getRunAt(), form.getReturnAt(),
				form.getShiftTypeId(), form.getRsTypeId(), form.getTransportId());
        
        if(res!=0){
        	getContext().getParentContext().getPresentator().getViewer().getFactory()
            .runMessageEx(new ErrorMessage("Ошибка при добавлении перегона", new String[]{ wbca.DescriptionErrorOnCode(res) }) 
            		,new BeanViewerAction[]{});
        	getContext().getPanel().updateUI();
        	
        	return;
        }
    	// The waybill is reloaded by the form's waybill id, which must name the waybill shown two
    	// contexts up, since the result replaces that object.
    	WayBillExt wbe = wbca.fillWaybillExt(form.getWaybillId());
		getContext().getParentContext().getParentContext().setObject(wbe);
		getContext().getParentContext().getParentContext().getPanel().setObject(wbe);
		getContext().getParentContext().getParentContext().getPanel().updateUI();
        
		close();
	}
}
