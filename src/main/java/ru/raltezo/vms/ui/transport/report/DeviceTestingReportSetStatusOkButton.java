/*
 * Applies the status and change date chosen in a status-change form to every report selected in
 * the list two contexts up, then saves each report. When the selected reports do not all share one
 * status, a warning asks for confirmation first: OK applies the change and Cancel does nothing.
 * For each report, setStatus fills or clears the report, issue and cancellation dates, depending
 * on which of three known statuses was chosen. After saving, the list is redrawn, its row
 * selection is restored and the form closes.
 */
package ru.raltezo.vms.ui.transport.report;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.beanviewer.dialog.MessageCancelButton;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.DeviceTestingReport;
import ru.branerix.ws.objects.vms.entities.StatusOfTestingProtocol;
import ru.branerix.ws.proxy.UniversalProxy;

public class DeviceTestingReportSetStatusOkButton extends PanelContext.OKButton {    
	
    @Override
    public void actionPerformed(Object object) {
        // Runs before anything else, so the form object that setStatus4Select reads comes after
        // the panel's own update.
        getContext().getPanel().updateMainObject();
        // The selection is taken from the list panel two contexts up. With a null or empty
        // selection nothing happens and the form stays open.
        List<?> listSelectedObject = getContext().getParentContext().getParentContext().getPanel().getSelectedItems();
        if (listSelectedObject != null && listSelectedObject.size() > 0) {
        	boolean difference = false;
        	if(listSelectedObject.size() > 0){
        		// Compares each adjacent pair with Objects.equals, so two null statuses count as
        		// equal. For statuses A, A, B, the pair at i=2 differs and the loop stops. A
        		// single selected report never differs.
        		for(int i = 1; i < listSelectedObject.size(); i++){
        			if(!Objects.equals(((DeviceTestingReport)listSelectedObject.get(i)).getStatus(), ((DeviceTestingReport)listSelectedObject.get(i-1)).getStatus())){
        				difference = true;
        				break;
        			}
        		}
        	}
        	// Shared statuses apply at once. Mixed statuses apply only through the warning's OK
        	// button.
        	if(!difference) setStatus4Select();
        	else{
        		MessageOKButton ok = new MessageOKButton(){
        			public void actionPerformed(Object object) {
        				setStatus4Select();
        			}
        		};
        		InitializedVariable.factory.runMessageEx( new WarningMessage("Статусы выбранных протоколов не одинаковы. Устанавливать статус все равно?")
				        , new BeanViewerAction[] { ok
				        						 , new MessageCancelButton()});
        	}
        }
    }
    
    private void setStatus4Select(){
    	List<?> listSelectedObject = getContext().getParentContext().getParentContext().getPanel().getSelectedItems();
    	if (listSelectedObject != null && listSelectedObject.size() > 0) {
    		// The selected row indices are captured before saving so that they can be put back
    		// after updateUI redraws the list.
    		int[] arraySel = ((ListViewer)getContext().getParentContext().getParentContext().getPanel().getPresentatorForName("items").getViewer()).getTM().getSelectedRows();
    		DeviceTestingReportChangeStatusForm form = (DeviceTestingReportChangeStatusForm)getContext().getPanel().getObject();
    		Date changeDate = form.getChangeDate();
    		StatusOfTestingProtocol status = form.getStatus();
    		// One proxy, chosen by the first item's class, saves every item. Each item is also
    		// cast to DeviceTestingReport.
    		UniversalProxy proxy = CurrentProxyFactory.getProxy(listSelectedObject.get(0).getClass());
    		Object object = null;
    		for (int i = 0; i < listSelectedObject.size(); i++) {
    			object = listSelectedObject.get(i);
				// Each report is changed in memory first, then saved under the key page of the
				// list's context.
				setStatus( (DeviceTestingReport)object
						 , status
                         , changeDate);
    			object = ManagerBD.universalSave( 
                        proxy,
                        object, 
                        getContext().getParentContext().getParentContext().getKeyPage()); 
    		}                         
    		getContext().getParentContext().getParentContext().getPanel().updateUI();
            // Puts the earlier selection back only when rows had been selected in the table model.
            if(arraySel != null && arraySel.length > 0)
            	((ListViewer)getContext().getParentContext().getParentContext().getPanel().getPresentatorForName("items").getViewer()).getTM().setSelectedRows(arraySel);
            // Reached only with a non-empty selection, so the form closes only after saving.
            close();
             
        }
    	
    }
    
    /**
     * If any argument is null, the report is left untouched, status included. The first status
     * sets the report date and clears the issue and cancellation dates. The second sets the issue
     * date, clears the cancellation date and fills a missing report date. The third sets the
     * cancellation date and fills a missing report or issue date. Example for the third status
     * with date D, report date R and no issue date: the report date stays R, and the issue and
     * cancellation dates become D.
     */
    private void setStatus(DeviceTestingReport dtr, StatusOfTestingProtocol status, Date changeDate){
    	if(changeDate == null || dtr == null || status == null) return;
    	if(status.equals(DeviceTestingReportList.firstStatus)){
    		dtr.setReportDate(changeDate);
    		dtr.setDateOfIssue(null);
    		dtr.setDateOfCancellation(null);
    	} else
    	if(status.equals(DeviceTestingReportList.secondStatus)){
    		dtr.setDateOfIssue(changeDate);
    		dtr.setDateOfCancellation(null);
    		if(dtr.getReportDate() == null){
    			dtr.setReportDate(changeDate);
    		}
    	}else
    	if(status.equals(DeviceTestingReportList.thirdStatus)){
    		dtr.setDateOfCancellation(changeDate);
    		if(dtr.getReportDate() == null){
    			dtr.setReportDate(changeDate);
        	}
    		if(dtr.getDateOfIssue() == null){
    			dtr.setDateOfIssue(changeDate);
        	}
    	}
    	// Any other non-null status is stored without changing any dates.
    	dtr.setStatus(status);
    }
	
}
