/*
 * A lookup field for conductor schedule templates. It shows a selected ScheduleTemplateExt by its
 * conductor schedule identifier and puts the typed quick-search text into the template search
 * criteria. Its button opens a ConductorScheduleTemplateList page in the "filterInList" view. The
 * list object is created once and reused, and once the page is open the field's current value is
 * preselected in the list.
 */
package ru.raltezo.vms.ui.conductor.scheduletemplate;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.ScheduleTemplateSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.ScheduleTemplateExt;

public class ConductorScheduleTemplateDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {
	ConductorScheduleTemplateList list;

	public Class getTableCellViewerClass() {
		// Table cells use the nested viewer, so they show the same identifier text as
		// objectToString.
		return ScheduleTemplateDirectoryCellViewer.class;
	}

	public static class ScheduleTemplateDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {
		public ScheduleTemplateDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public void setValue(Object value) {
		    // Null shows as an empty string. Any other value is cast to ScheduleTemplateExt, so a
		    // value of another type throws ClassCastException.
		    super.setValue(value == null ? "" : ((ScheduleTemplateExt)value).getIdentifierConductorScheduleTemplate());
		}
	}
	
	public ConductorScheduleTemplateDirectoryViewer(UIFactory<T> factory) {
        super(factory);
    }
	
    @Override
    public void setContentClass(Class<?> clazz) {
        // The argument is ignored, and the content class is always ScheduleTemplateExt.
        super.setContentClass(ScheduleTemplateExt.class);
    }

    @Override
    public String objectToString(Object object) {
        if (object == null) {
            return super.objectToString(object);
        }
        return ((ScheduleTemplateExt) object).getIdentifierConductorScheduleTemplate();
    }
   
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria criteria, String searchme) {
		((ScheduleTemplateSearchCriteria) criteria).setQuickSearch(searchme);
		return criteria;
   }	
    
    public void buttonActionPerfomed() {
        try {
        	// The list is kept in the field, so each reopening reuses the same list and its search
        	// criteria.
        	if (list == null) list = new ConductorScheduleTemplateList();
            getFactory().newPage(ScheduleTemplateExt.class, ConductorScheduleTemplateList.class, list, getViewerContext(),"filterInList");
            Object value = getValue();
            ((ObjectUIList<ScheduleTemplateExt>) list.getItems()).setSelection(value);
        } catch (Exception ex) {
            // Any failure is only logged, and the method returns normally.
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe(new StringBuilder("Can't create directory presentation ").append(getPresentationClass().getName()).toString());
        }
    }
}
