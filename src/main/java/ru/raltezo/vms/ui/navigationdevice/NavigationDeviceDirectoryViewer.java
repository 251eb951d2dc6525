/*
 * Directory field for choosing a navigation device. It shows devices by name, filters searches by
 * the typed name, and its button opens a list page with the current value preselected. The list
 * presentation is created on the first button press and reused afterwards, and the subclass shares
 * it through the package-visible list field.
 */
package ru.raltezo.vms.ui.navigationdevice;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.NavigationDeviceSearchCriteria;
import ru.branerix.ws.objects.vms.NavigationDeviceUI;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.ext.NavigationDeviceExt;

public class NavigationDeviceDirectoryViewer<T extends Object> extends
		FRCAsyncDirectoryViewer<T> {

	NavigationDeviceList list;

	public NavigationDeviceDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	public Class getTableCellViewerClass() {
		return NavigationDeviceDirectoryCellViewer.class;
	}

	public static class NavigationDeviceDirectoryCellViewer<T> extends
			DefaultTableCellViewer<T> {
		public NavigationDeviceDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public void setValue(Object object) {
			// A null cell renders as an empty string; any other value must be a
			// NavigationDeviceExt.
			super.setValue(object == null ? ""
					: ((NavigationDeviceExt) object).getName());
		}
	}

	public String objectToString(Object object) {
		if (object == null) {
			return super.objectToString(object);
		}
		return ((NavigationDeviceExt) object).getName();
	}

	public void setContentClass(Class<?> contentClass) {
		// The argument is ignored, so the content class is always NavigationDeviceExt.
		super.setContentClass(NavigationDeviceExt.class);
	}

	public CommonSearchCriteria updateSearchCriteria(
			CommonSearchCriteria criteria, String text) {
		// The typed text becomes the name filter on the same criteria object, which must be a
		// NavigationDeviceSearchCriteria.
		NavigationDeviceSearchCriteria objectSearchCriteria = (NavigationDeviceSearchCriteria) (Object) criteria;
		objectSearchCriteria.setName(text);
		return criteria;
	}
	
	public void buttonActionPerfomed() {
		try {
			if (list == null) {
				list = new NavigationDeviceList(
						getViewerContext().getKeyPage());
			}
			getFactory().newPage(NavigationDeviceExt.class,
					NavigationDeviceList.class, list, getViewerContext(),"filterInList");
			Object obj = getValue();
			// Preselection matches by id only, through a NavigationDeviceUI that carries just that
			// id; a value that is not a NavigationDevice opens the list with nothing selected.
			if (obj instanceof NavigationDevice) {
				NavigationDeviceUI ui = new NavigationDeviceUI();
				ui.setId(((NavigationDevice) obj).getId());
				((ObjectUIList) (Object) list.getItems()).setSelection(ui);
			}
		} catch (Exception ex) {
			// Failures are logged and not rethrown.
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe(
					"Can't create directory presentation "
							+ getPresentationClass().getName());
		}
	}

}
