/*
 * Same device directory field as its parent, except that the button opens the list page under the
 * "filterInListWithCheckDoc" key instead of "filterInList". The list, the preselection by id and
 * the error logging work as in the parent.
 */
package ru.raltezo.vms.ui.navigationdevice;

import java.util.logging.Logger;

import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.vms.NavigationDeviceUI;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.ext.NavigationDeviceExt;

public class NavigationDeviceDirectoryViewerWithCheckDoc<T extends Object> extends NavigationDeviceDirectoryViewer<T> {

	public NavigationDeviceDirectoryViewerWithCheckDoc(UIFactory<T> factory) {
		super(factory);
	}

	public void buttonActionPerfomed() {
		try {
			// Uses the list field inherited from the parent, so each viewer creates one list
			// presentation and reuses it on later presses.
			if (list == null) {
				list = new NavigationDeviceList(
						getViewerContext().getKeyPage());
			}
			getFactory().newPage(NavigationDeviceExt.class,
					NavigationDeviceList.class, list, getViewerContext(),"filterInListWithCheckDoc");
			Object obj = getValue();
			if (obj instanceof NavigationDevice) {
				NavigationDeviceUI ui = new NavigationDeviceUI();
				ui.setId(((NavigationDevice) obj).getId());
				((ObjectUIList) (Object) list.getItems()).setSelection(ui);
			}
		} catch (Exception ex) {
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe(
					"Can't create directory presentation "
							+ getPresentationClass().getName());
		}
	}

}
