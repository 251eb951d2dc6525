/*
 * Lookup viewer for conductor schedule work days. Each value is shown as its identifier string.
 * Quick-search text is copied into the search criteria. The button opens
 * ConductorScheduleWorkDayList in its "filterInList" view with the current value preselected. The
 * list bean is built on first use and kept in a field, so later openings reuse the same instance
 * and its search criteria.
 */
package ru.raltezo.vms.ui.conductor.scheduleworkday;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.ConductorScheduleWorkDaySearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.ConductorScheduleWorkDayExt;

public class ConductorScheduleWorkDayDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {
	
	/**
	 * Created lazily by buttonActionPerfomed and kept for the viewer's lifetime.
	 */
	ConductorScheduleWorkDayList list;

	public Class getTableCellViewerClass() {
		return ConductorScheduleWorkDayDirectoryCellViewer.class; 
	}
	public static class ConductorScheduleWorkDayDirectoryCellViewer<T> extends DefaultTableCellViewer<T>{

		public ConductorScheduleWorkDayDirectoryCellViewer(UIFactory<T> factory){
			super (factory);
		}

		@Override
		public void setValue(Object object) {
			// A null cell shows an empty string, otherwise the work day's identifier.
			super.setValue(object==null?"":((ConductorScheduleWorkDayExt)object).getIdentifierConductorScheduleWorkDay());
		}
		
	}

	public ConductorScheduleWorkDayDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	
	@Override
	public void setContentClass(Class<?> cls) {
		// The argument is ignored; the content class is forced to ConductorScheduleWorkDayExt
		// whatever the caller passes.
		super.setContentClass(ConductorScheduleWorkDayExt.class);
	}

	@Override
	public String objectToString(Object o) {
		if (o==null){
			// Null goes to the superclass; any other object must be a ConductorScheduleWorkDayExt
			// or the cast fails.
			return super.objectToString(o);
		}
		return o==null?"":((ConductorScheduleWorkDayExt)o).getIdentifierConductorScheduleWorkDay();
	}

	/**
	 * sc must be a ConductorScheduleWorkDaySearchCriteria, otherwise a ClassCastException is
	 * thrown.
	 */
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String quickSearchValue) {
		((ConductorScheduleWorkDaySearchCriteria)sc).setQuickSearch(quickSearchValue);
		return sc;
	}

	public void buttonActionPerfomed() {
		try {
			if (list==null){
				// The viewer context's key page is passed so the list can read that workplace's
				// runtime parameters for its date range.
				list = new ConductorScheduleWorkDayList(getViewerContext().getKeyPage());
			}
			// "filterInList" selects the list view that has OK and Cancel actions.
			getFactory().newPage(ConductorScheduleWorkDayExt.class, ConductorScheduleWorkDayList.class, list, getViewerContext(),"filterInList");
			// The selection is applied after the page is created, using the viewer's current
			// value.
			Object o = getValue();
			((ObjectUIList<ConductorScheduleWorkDayExt>)list.getItems()).setSelection(o);			
		} catch (Exception e) {
			// Any exception is only logged at severe level and not rethrown, so the action simply
			// ends.
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
		}
	}
}
