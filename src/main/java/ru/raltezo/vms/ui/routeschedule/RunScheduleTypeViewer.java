/*
 * Directory picker for run schedule types. The content class is always RunScheduleType, and values
 * display as their description. The typed filter goes into the criteria's quick search, and the
 * button opens the RunScheduleTypeList page with the current value preselected.
 */
package ru.raltezo.vms.ui.routeschedule;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RunScheduleType;

public class RunScheduleTypeViewer<T>  extends FRCAsyncDirectoryViewer<T> {

	
	/**
	 * Created on the first button press and then reused, so later openings show the same list
	 * object.
	 */
	RunScheduleTypeList list;
	public RunScheduleTypeViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public void setContentClass(Class<?> clazz) {
		super.setContentClass(RunScheduleType.class);
	}

	@Override
	public String objectToString(Object object) {
		if (object == null) {
			return super.objectToString(object);
		} else {
			return ((RunScheduleType) object).getDescription();
		}
	}

	/**
	 * The criteria must be a DirectoriesSearchCriteria at run time, otherwise the cast throws
	 * ClassCastException.
	 */
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria criteria, String filter) {
		((DirectoriesSearchCriteria) (Object) criteria).setQuickSearch(filter);
		return criteria;
	}

	public void buttonActionPerfomed() {
		try {
			if (list == null) {
				list = new RunScheduleTypeList();
			}
			getFactory().newPage(RunScheduleType.class, RunScheduleTypeList.class, list, getViewerContext(), "filterInList");
			Object o = getValue();
			((ObjectUIList) list.getItems()).setSelection(o);
		} catch (Exception e) {
			// Any failure while opening the page or setting the selection is logged and swallowed.
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
		}
	}
	
}
