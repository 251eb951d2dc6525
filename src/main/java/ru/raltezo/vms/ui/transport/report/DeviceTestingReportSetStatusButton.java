/*
 * Toolbar action on the report list that opens the status change form as a new page, passing its
 * own context and view key, and stays disabled while no row is selected.
 */
package ru.raltezo.vms.ui.transport.report;

import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Opens the form for picking any status explicitly, so all three statuses must exist first.
 */
public class DeviceTestingReportSetStatusButton  extends BeanViewerAction<ViewerContext> {
        
	@Override
	public void actionPerformed(Object message)  {
    	// checkExistsStatus has already shown one warning per missing status, so returning here
    	// needs no further message.
    	if(!DeviceTestingReportList.checkExistsStatus()) return;
		try {
            
            DeviceTestingReportChangeStatusForm obj = new DeviceTestingReportChangeStatusForm();
            getContext().getPresentator().getViewer().getFactory().newPage(null, obj.getClass(), obj, getContext(), getKeyView(), this);
        } catch (Exception ex) {
            // A failure opening the form is only printed, so the user sees no dialog.
            ex.printStackTrace();
        }
    }

	@Override
	public String getHint() {
		return "Присвоить статус";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.setStatus;
	}
	
	@Override
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}
    
}
