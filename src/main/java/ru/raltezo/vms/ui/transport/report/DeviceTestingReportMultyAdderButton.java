/*
 * Toolbar button that opens DeviceTestingReportGroupAddForm in a new page for creating several
 * reports at once, but only after confirming that the first protocol status exists.
 */
package ru.raltezo.vms.ui.transport.report;

import ru.raltezo.common.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class DeviceTestingReportMultyAdderButton extends BeanViewerAction.Adder {
	
	@Override
	public void actionPerformed(Object message)  {
    	if(!DeviceTestingReportList.checkExistFirstStatus())return;
		try {
            
            DeviceTestingReportGroupAddForm obj = new DeviceTestingReportGroupAddForm();
            // Any exception while creating or opening the page is only printed, so the user sees
            // no error dialog.
            getContext().getPresentator().getViewer().getFactory().newPage(null, obj.getClass(), obj, getContext(), getKeyView(), this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

	@Override
	public String getHint() {
		return "Групповое создание протоколов";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btAddGroup;
	}
	
}
