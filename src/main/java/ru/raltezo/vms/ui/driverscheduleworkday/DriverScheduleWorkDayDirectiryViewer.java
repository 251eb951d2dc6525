/*
 * Directory picker for driver work-day records. It shows a selected record by its identifier
 * string and puts typed text into the quick-search criterion. Its button opens a
 * DriverScheduleWorkDayList page in the "filterInList" view with the current value preselected.
 * That list page is built on the first press and reused afterwards.
 */
package ru.raltezo.vms.ui.driverscheduleworkday;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.DriverScheduleWorkDaySearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.DriverScheduleWorkDayExt;

public class DriverScheduleWorkDayDirectiryViewer<T> extends FRCAsyncDirectoryViewer<T> {
	
	/**
	 * The list is null until the first button press and is then kept, so the same page object is
	 * reopened each time.
	 */
	DriverScheduleWorkDayList list;
	
	public Class getTableCellViewerClass() {
		return DriverScheduleWorkDayDirectoryCellViewer.class;
	}

	public static class DriverScheduleWorkDayDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {

		public DriverScheduleWorkDayDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public void setValue(Object object) {
			// A null shows as an empty cell, and any other value must be a
			// DriverScheduleWorkDayExt or the cast fails.
			super.setValue(object == null ? "" : ((DriverScheduleWorkDayExt) object).getIdentifierDriverScheduleWorkDay());
		}
	}
	
	public DriverScheduleWorkDayDirectiryViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public void setContentClass(Class<?> cls) {
		// The argument is ignored, so the content class is always DriverScheduleWorkDayExt.
		super.setContentClass(DriverScheduleWorkDayExt.class);
	}

	@Override
	public String objectToString(Object o) {
		if (o == null) {
			return super.objectToString(o); }
		else {
			return ((DriverScheduleWorkDayExt) o).getIdentifierDriverScheduleWorkDay();
		}
	}

	/**
	 * The criteria passed in must be a DriverScheduleWorkDaySearchCriteria, and the same object is
	 * returned after its quick-search text is set.
	 */
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value) {
		((DriverScheduleWorkDaySearchCriteria) sc).setQuickSearch(value);
		return sc;
	}

	public void buttonActionPerfomed() {
		try {
			
			if(list == null)
				list = new DriverScheduleWorkDayList(getViewerContext().getKeyPage());

			// The "filterInList" key selects the list view that carries the OK and Cancel buttons.
			getFactory().newPage(DriverScheduleWorkDayExt.class, DriverScheduleWorkDayList.class, list, getViewerContext(), "filterInList");
			Object o = getValue();
			
			((ObjectUIList) list.getItems()).setSelection(o);
		} catch(Exception e) {
			// Any failure here, including the list constructor's ExceptionInConstructor, is logged
			// as severe and not rethrown.
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe(
					new StringBuilder("Can't create directory presentation ").append(getPresentationClass().getName()).toString());
		}
	}
}
