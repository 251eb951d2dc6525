/*
 * Directory field for choosing a driver danger permit. A chosen value is shown by its driver
 * identifier, and quick search is limited to permits active at the moment of the search. The
 * button opens DriverDangerList in 'filterInList' mode with the current value preselected.
 */
package ru.raltezo.vms.ui.waybilldanger;

import java.util.Date;
import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.PermissionDanger4DriverSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.PermissionDanger4DriverExt;

public class DriverDangerViewer<T> extends FRCAsyncDirectoryViewer<T>{
    DriverDangerList list;
    public DriverDangerViewer(UIFactory<T> fb) {
        super(fb);
    }
    @Override
    public void setContentClass(Class<?> t) {
        super.setContentClass(PermissionDanger4DriverExt.class);
    }

    @Override
    public String objectToString(Object value) {
        if (value==null) return super.objectToString(value);
        // Any non-null value must be a PermissionDanger4DriverExt, otherwise the cast throws
        // ClassCastException.
        return ((PermissionDanger4DriverExt)value).getIdentifierDriver();
    }

    /**
     * Sets the typed text and stamps activeOnDate with the current moment on every call, so a
     * search typed at 14:05 matches permits active at 14:05.
     */
    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria searchCriteria, String value) {
        ((PermissionDanger4DriverSearchCriteria)searchCriteria).setQuickSearch(value);
        ((PermissionDanger4DriverSearchCriteria) searchCriteria).setActiveOnDate(new Date());
        return searchCriteria;
    }

    public void buttonActionPerfomed() {
        try {
            // Created on the first press with that moment's date and kept in the field, so later
            // presses reopen the same list with its earlier filter and date.
            if (list == null) list = new DriverDangerList(new Date());
            getFactory().newPage(PermissionDanger4DriverExt.class, DriverDangerList.class, list, this.getViewerContext(), "filterInList");
            Object o = this.getValue();
            ((ObjectUIList)list.getList()).setSelection(o);
        } catch (Exception ex) {
            // Any failure, including one from setting the selection after the page opened, is
            // logged at severe level and not rethrown.
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + this.getPresentationClass().getName());
        }
    }
}
