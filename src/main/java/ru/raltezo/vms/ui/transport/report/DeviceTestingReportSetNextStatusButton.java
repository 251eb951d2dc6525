/*
 * Toolbar button that moves the selected reports one step along the status chain and stamps the
 * matching date. actionPerformed requires all three statuses and compares the statuses of the
 * selected reports. Equal statuses proceed at once, while mixed ones need confirmation in a
 * dialog. setNextStatus4Select then updates and saves each report, refreshes the panel and
 * restores the row selection.
 */
package ru.raltezo.vms.ui.transport.report;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.dialog.MessageCancelButton;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.DeviceTestingReport;
import ru.branerix.ws.objects.vms.entities.StatusOfTestingProtocol;
import ru.branerix.ws.proxy.UniversalProxy;

public class DeviceTestingReportSetNextStatusButton extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		// Every status must exist, because any step of setNextStatus can assign any of the three.
		if(!DeviceTestingReportList.checkExistsStatus()) return;
        List<Object> listSelectedObject = ((BigContentViewer)getContext().getPresentator().getViewer()).getSelectedItems();
        // An empty or null selection does nothing.
        if(listSelectedObject != null && listSelectedObject.size()>0){
        	
        	boolean difference = false;
        	// Compares each report's status with the previous one, so any mismatch in the
        	// selection sets the flag. A report with a null status differs from any report
        	// that has a status.
        	if(listSelectedObject.size()>0)
    			for(int i=1; i<listSelectedObject.size(); i++)
    				if(! Objects.equals(((DeviceTestingReport)listSelectedObject.get(i)).getStatus(), ((DeviceTestingReport)listSelectedObject.get(i-1)).getStatus())){
    					difference = true;
    					break;
    				}
        	
        	if( !difference )
        	{
        		setNextStatus4Select();
        	}
        	else
        	{
        		// Anonymous OK button, so the update runs only on confirmation. Cancel leaves
        		// every report unchanged.
        		MessageOKButton ok = new MessageOKButton()
				{
					@Override
					public void actionPerformed(Object message)  {
						setNextStatus4Select();
					}
				};
				InitializedVariable.factory.runMessageEx(new WarningMessage("Статусы выбранных протоколов не одинаковы. Устанавливать следующий статус все равно?"), 
						new BeanViewerAction[]{ ok, new MessageCancelButton()	});
        		
        	}
        }
    }
	
	private void setNextStatus4Select()
	{
		// The selection is read again because this method also runs from the confirmation dialog's
		// OK button.
		List<Object> listSelectedObject = ((BigContentViewer)getContext().getPresentator().getViewer()).getSelectedItems();
        if(listSelectedObject != null && listSelectedObject.size()>0){
        	// Row indices are captured before updateUI, which can reset the selection, so they can
        	// be restored afterwards.
        	int [] arraySel = ((ListViewer)getContext().getParentContext().getPanel().getPresentatorForName("items").getViewer()).getTM().getSelectedRows();
			// The proxy is chosen from the first selected object's class and used to save all of
			// them.
			UniversalProxy proxy = CurrentProxyFactory.getProxy(listSelectedObject.get(0).getClass());
    		for(int i=0; i<listSelectedObject.size(); i++){
    			Object object = listSelectedObject.get(i);
    			setNextStatus((DeviceTestingReport)object);
    			object = ManagerBD.universalSave( proxy, object, getContext().getKeyPage());
    		}
    		getContext().getParentContext().getPanel().updateUI();
			if(arraySel != null && arraySel.length>0) ((ListViewer)getContext().getParentContext().getPanel().getPresentatorForName("items").getViewer()).getTM().setSelectedRows(arraySel);
        }
	}
	
	/**
	 * Traced: a null status becomes the first status and gets a report date if it has none. The
	 * first becomes the second with the issue date set to now. The second becomes the third with
	 * the cancellation date set to now. The third or any other status is left unchanged.
	 */
	public static void setNextStatus(DeviceTestingReport dtr)
	{
		StatusOfTestingProtocol curStatus = dtr.getStatus();
		if(curStatus==null)
		{
			dtr.setStatus(DeviceTestingReportList.firstStatus);
			if(dtr.getReportDate()==null)dtr.setReportDate(new Date());
			
		}
		else if(curStatus.equals(DeviceTestingReportList.firstStatus))
		{
			dtr.setStatus(DeviceTestingReportList.secondStatus);
			dtr.setDateOfIssue( new Date() );
		}
		else if(curStatus.equals(DeviceTestingReportList.secondStatus))
		{
			dtr.setStatus(DeviceTestingReportList.thirdStatus);
			dtr.setDateOfCancellation(new Date());
		}
	}

	@Override
	public String getHint() {
		return "Присвоить следующий статус";
	}
	
	@Override
	public String getIcon() {
		return ResourceStrings.setNextStatus;
	}
	
	/**
	 * Keeps the button disabled while nothing is selected.
	 */
	@Override
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}
	
}
