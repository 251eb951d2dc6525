/*
 * Adds the schedule runs selected in the detailRS list to one shift of the waybill edited two
 * contexts up. The shift is chosen from the parent presentator's property: runShift1List uses
 * warrant1 as shift 1, and runShift2List uses warrant2 as shift 2. WaybillCommonActions adds the
 * runs, and the waybill is then reloaded by id and put into both the grandparent context and its
 * panel. Success, a missing warrant, a SOAP failure and an empty selection all end by closing the
 * dialog.
 */
package ru.raltezo.vms.ui.waybill;

import java.util.List;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.common.utils.MessagesUtils;
import ru.raltezo.vms.ui.waybill.currentday.common.WaybillCommonActions;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.vms.entities.ext.RouteScheduleRunExt;
import ru.branerix.ws.objects.vms.entities.ext.WayBillExt;

public class OKSelectRunWaybill  extends OkWithSave {

    public void actionPerformed(Object message) {
    	getContext().getPanel().stopCellEditor();
        getContext().getPanel().updateMainObject();
 
        List<RouteScheduleRunExt> listRSR 
            = ((ListViewer) ( getContext().getPanel()
               .getPresentatorForName("detailRS").getViewer() )).getSelectedItems();
        
        if (listRSR!=null&&listRSR.size()>0){
        	try{
        		Long warrant_id = null;
        		Long waybill_id = null;
        		// Stays 0 only when no warrant is found, and that case returns before shift is
        		// used.
        		Integer shift = 0;
        		WayBillExt w = (WayBillExt)getContext().getParentContext().getParentContext().getObject();
        		waybill_id = w.getId();
        		// A property matching neither name, or a shift without a saved warrant, leaves
        		// warrant_id null.
        		if ( getContext().getParentContext().getPresentator().getProperty().equals(new String("runShift1List")) && w.getWarrant1()!=null && w.getWarrant1().getId()!=null ){
        			warrant_id = w.getWarrant1().getId();
        			shift = 1;
        		}else if( getContext().getParentContext().getPresentator().getProperty().equals(new String("runShift2List")) && w.getWarrant2()!=null && w.getWarrant2().getId()!=null) {
        			warrant_id = w.getWarrant2().getId();
        			shift = 2;
        		}
        		// waybill_id is null while the waybill is unsaved; either null shows the error and
        		// closes without adding anything.
        		if (warrant_id==null||waybill_id==null){
        			getContext().getParentContext().getPresentator().getViewer().getFactory()
                    .runMessageEx(new ErrorMessage("Ошибка при выборе", new String[]{"Нельзя добавлять выхода в несохраненный путевой лист или в смену, у которой не выбран наряд."}),
                                new BeanViewerAction[]{new MessageOKButton()});
        			getContext().getPanel().updateUI();
        			getContext().getParentContext().getParentContext().getPanel().updateUI();
        	        close();
        			return;
        		}
        		WaybillCommonActions wbca = new WaybillCommonActions(InitializedVariable.context);
        		wbca.adderRouteScheduleRunInWaybill(w, listRSR, shift);
        		// Reloading from the server shows the added runs; context and panel are both
        		// updated so they hold the same object.
        		WayBillExt wbe = wbca.fillWaybillExt(waybill_id);
    			getContext().getParentContext().getParentContext().setObject(wbe);
    			getContext().getParentContext().getParentContext().getPanel().setObject(wbe);
    			getContext().getParentContext().getParentContext().getPanel().updateUI();

        	} catch (SOAPException se) {
                  // The server detail message is formatted for display; on this path the
                  // grandparent panel is not refreshed.
                  getContext().getParentContext().getPresentator().getViewer().getFactory()
                  .runMessageEx(new ErrorMessage("Ошибка при сохранении", new String[]{MessagesUtils.formatMessage(se.getDetailMessage())}),
                            new BeanViewerAction[]{new MessageOKButton()});
            
                  getContext().getPanel().updateUI();
                  close();
				  return;
            }
        	close();
  			return;
        }else{
           // Reached when the selection is null or empty; no change is made.
           getContext().getParentContext().getPresentator().getViewer().getFactory()
            .runMessageEx(new ErrorMessage("Ошибка при выборе", new String[]{"Выберите добавляемые выхода"}),
                        new BeanViewerAction[]{new MessageOKButton()});
        }
        getContext().getPanel().updateUI();
    	close();
        
    }

   
}
