/*
 * A lookup field for a driver excluded-day record, shown by its identifier. Typed text becomes a
 * quick-search value in the criteria. The button opens a DriverExcludedDayList page in its
 * "filterInList" view, which has OK and Cancel, and selects the current value there.
 */
package ru.raltezo.vms.ui.driverexcludedday;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.DriverExcludedDaySearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.DriverExcludedDayExt;

public class DriverExcludedDayDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {
	public Class getTableCellViewerClass() {
		return DriverExcludedDayDirectoryCellViewer.class;
	}
	
	
	
	public static class DriverExcludedDayDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {

		public DriverExcludedDayDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}
	
		@Override
		public void setValue(Object object) {
			// A null cell value becomes an empty string; any other value is cast to
			// DriverExcludedDayExt and shown by its identifier.
			super.setValue((object == null) ? "" : ((DriverExcludedDayExt)object).getIdentifierDriverExcludedDay());
		}

	}

	public DriverExcludedDayDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public void setContentClass(Class<?> contentClass) {
		super.setContentClass(DriverExcludedDayExt.class);
	}

	@Override
	public String objectToString(Object object) {
		if (object == null) {
			// Only null goes to the superclass; any other object is shown by its identifier.
			return super.objectToString(object);
		}
		else{
			return ((DriverExcludedDayExt)object).getIdentifierDriverExcludedDay();
		}
	}

	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String text) {
		((DriverExcludedDaySearchCriteria)sc).setQuickSearch(text);
		return sc;
	}
	
	DriverExcludedDayList list;
	public void buttonActionPerfomed() {
		try {
			if(list == null){
				// Built once and reused, so later openings keep the list's filters.
				list = new DriverExcludedDayList(getViewerContext().getKeyPage());
			}
			getFactory().newPage(DriverExcludedDayExt.class, DriverExcludedDayList.class, list, getViewerContext(),"filterInList");
			Object object = getValue();
			((ObjectUIList) list.getItems()).setSelection(object);
		} catch (Exception e) {
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe(
					"Can't create directory presentation "
							+ getPresentationClass().getName());
		}
	}
}
