/*
 * Shows a driver by surname in a directory field and in table cells, and opens the driver list so
 * the user can pick one. The cell renderer and valueToString both read the surname from a
 * DriverExt. A missing surname or a null value shows as an empty string. updateSearchCriteria
 * writes typed text into the surname filter. The button action reuses one DriverList per viewer,
 * opens it as a page and preselects the driver that is the current value.
 */
package ru.raltezo.vms.ui.driver;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.DriverSearchCriteria;
import ru.branerix.ws.objects.vms.DriverUI;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.ext.DriverExt;

public class FIOViewer<T> extends FRCAsyncDirectoryViewer<T> {
	/**
	 * The class is returned rather than an instance, so the table builds a FIOInTableViewer for
	 * each cell of this column.
	 */
	public Class getTableCellViewerClass() {
		return FIOViewer.FIOInTableViewer.class;
	}
	
	public static class FIOInTableViewer<T> extends DefaultTableCellViewer<T> {
		
		public FIOInTableViewer(UIFactory<T> factory) {
			super(factory);
		}
		
		/**
		 * A null value also resets the text component to 100 by 24 before clearing it. Any other
		 * value is cast to DriverExt and its surname is shown.
		 */
		public void setValue(Object object) {
			if (object == null) {
				getFactory().setComponentSize(jtf, 100, 24);
				getFactory().setTextToComponent(jtf, "");
			} else {
				getFactory().setTextToComponent(jtf, ((DriverExt)object).getFam());
			}
		}
		
	}
	
	public FIOViewer(UIFactory<T> factory) {
		super(factory);
	}
	
	/**
	 * The passed class is ignored, so the content class is always DriverExt.
	 */
	public void setContentClass(Class<?> contentClass) {
		super.setContentClass(DriverExt.class);
	}
	
	public String valueToString(Object value) {
		return (((DriverExt)value).getFam() == null) ? "" : ((DriverExt)value).getFam();
	}
	
	public String objectToString(Object value) {
		return value == null ? "" : valueToString(value);
	}
	
	/**
	 * Created on the first button press and kept, so later presses reopen the same list object.
	 */
	DriverList list;
	
	/**
	 * The criteria object passed in is changed in place and returned. The double cast works only
	 * when it really is a DriverSearchCriteria.
	 */
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String newValue) {
		((DriverSearchCriteria)(Object)sc).setFam(newValue);
		return sc;
	}
	
	// Opens the driver directory and selects the current driver in it
	public void buttonActionPerfomed() {
		try {
			if (list == null) {
				list = new DriverList(getViewerContext().getKeyPage());
			}
			getFactory().newPage(DriverExt.class, DriverList.class, list, getViewerContext(), "filterInList");
			// Selection matches by id only, through a new DriverUI that carries the current
			// driver's id. Values that are not a Driver leave the selection unchanged.
			Object o = getValue();
			if (o instanceof Driver) {
				DriverUI t = new DriverUI();
				t.setId(((Driver)o).getId());
				((ObjectUIList)(Object)list.getItems()).setSelection(t);
			}
		} catch (Exception e) {
			// A failure while creating or opening the list is only logged, under the
			// ExtendedDirectoryViewer logger name.
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation "+getPresentationClass().getName());
		}
	}

}
