/*
 * Opens a page listing device parameter names so entries can be picked for the current list. The
 * page is built from a directory presentation over a fresh list and opened with the current viewer
 * context and the "filterInListForSysParam" key.
 */
package ru.raltezo.vms.ui.sysparam;

import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.ui.rdsrvoperation.DeviceParameterNamesDirectoryPresentation;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;

public class AdderDeviceParameterInList extends BeanViewerAction.Adder {

	   @Override
	    public void actionPerformed(Object object) {
	    	DeviceParameterNamesDirectoryPresentation form = null;
			// The form is built first because the page factory takes the form instance along with
			// its presentation class.
			try {
				form = new DeviceParameterNamesDirectoryPresentation(
				        DeviceParameterNames.class, 
				        new ObjectUIList(DeviceParameterNames.class)
				);
			} catch (Exception e) {
				e.printStackTrace();
			}
	        getContext().getPresentator().getViewer().getFactory().newPage(DeviceParameterNamesDirectoryPresentation.class, DeviceParameterNamesDirectoryPresentation.class, form, getContext(), "filterInListForSysParam"); 
	    }
}
