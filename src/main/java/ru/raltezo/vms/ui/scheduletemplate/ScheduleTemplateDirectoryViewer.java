/*
 * Provides a directory field for choosing a schedule template. The field and its table cells both
 * display `getIdentifierScheduleTemplate()` of a ScheduleTemplateExt. Typed filter text becomes
 * the quick-search criterion, and the button opens a list page with the current value preselected.
 */
package ru.raltezo.vms.ui.scheduletemplate;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.ScheduleTemplateSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.ScheduleTemplateExt;

public class ScheduleTemplateDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T>{

	/**
	 * Created on the first button press and reused afterwards, so the list page keeps its state.
	 */
	ScheduleTemplateList list;

	@SuppressWarnings("rawtypes")
	public Class getTableCellViewerClass() {
		return ScheduleTemplateDirectoryCellViewer.class;
	}
 
	public static class ScheduleTemplateDirectoryCellViewer<T> extends DefaultTableCellViewer<T>{

		public ScheduleTemplateDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public void setValue(Object object) {
			// A null value is shown as an empty string; any other value must be a
			// ScheduleTemplateExt.
			super.setValue((object == null) ? "" : ((ScheduleTemplateExt) object).getIdentifierScheduleTemplate());
		}

	}


	public ScheduleTemplateDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	@SuppressWarnings("unchecked")
	public void setContentClass(Class<?> contentClass){
		// The argument is ignored, so the content class is always ScheduleTemplateExt.
		super.setContentClass(ScheduleTemplateExt.class);
	}

	@Override
	public String objectToString(Object o) {
		return (o == null) ? super.objectToString(o) : ((ScheduleTemplateExt)o).getIdentifierScheduleTemplate();
	}

	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String filter) {
		((ScheduleTemplateSearchCriteria)sc).setQuickSearch(filter);
		return sc;
	}

	public void buttonActionPerfomed() {
		try{
			if(list == null)
				list = new ScheduleTemplateList(getViewerContext().getKeyPage());
			getFactory().newPage(ScheduleTemplateExt.class, ScheduleTemplateList.class, list, getViewerContext(), "filterInList");
			// Preselects the field's current value in the list.
			Object o = getValue();
			((ObjectUIList)list.getItems()).setSelection(o);
		}catch(Exception e){
			// A failure to open the list is logged and not rethrown, so the field stays usable.
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
		}
	}

}
