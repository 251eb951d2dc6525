/*
 * Directory field viewer for choosing a conductor warrant. It displays a chosen warrant by its
 * date. Its button opens a ConductorWarrantList in its filterInList view, which has OK and Cancel
 * buttons, with the current value preselected. The list is created on first use and kept for later
 * presses.
 */
package ru.raltezo.vms.ui.conductor.warrant;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.ConductorWarrantSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ConductorWarrant;

public class ConductorWarrantDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {
     /**
      * Table cell renderer that shows a warrant as the toString of its warrant date, or an empty
      * string for null. A non-null warrant must have a non-null date.
      */
     public static class ScheduleTemplateDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {

        public ScheduleTemplateDirectoryCellViewer(UIFactory<T> factory) {
            super(factory);
        }

        @Override
        public void setValue(Object object) {
            super.setValue(object == null ? "" : ((ConductorWarrant)object).getWarrantDate().toString());
        }
    }
    
    ConductorWarrantList list;
    
    public Class getTableCellViewerClass() {
        return ScheduleTemplateDirectoryCellViewer.class;
    }
    public ConductorWarrantDirectoryViewer(UIFactory<T> factory) {
        super(factory);
    }

    @Override
    public void setContentClass(Class<?> contentClass) {
        // The argument is ignored; the content class is fixed to ConductorWarrant.
        super.setContentClass(ConductorWarrant.class);
    }

    @Override
    public String objectToString(Object o) {
        if(o==null)
            return super.objectToString(o);
        else
            return ((ConductorWarrant)o).getWarrantDate().toString();
    }

    /**
     * The criteria passed in must be a ConductorWarrantSearchCriteria, otherwise the cast throws;
     * the typed text becomes the quick-search value.
     */
    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String searchCriteryName) {
        ((ConductorWarrantSearchCriteria) sc).setQuickSearch(searchCriteryName);
        return sc;
    }

 
    
	public void buttonActionPerfomed() {
        try {
            // The list is built once per viewer and reused, so its filter period and items persist
            // between button presses.
            if(list==null)
                list = new ConductorWarrantList(getViewerContext().getKeyPage());
            getFactory().newPage(ConductorWarrant.class, ConductorWarrantList.class,
                    list, getViewerContext(), "filterInList");
            Object o = getValue();
            ((ObjectUIList)list.getItems()).setSelection(o);
        } catch (Exception ex) {
            // Any failure while opening the list is only logged at severe level; the field keeps
            // its value.
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
        }
    }

}
