/*
 * Directory field for choosing a transport danger permit, built like DriverDangerViewer. A chosen
 * value shows its transport identifier, and quick search covers permits active at search time. The
 * button opens a cached TransportDangerList in 'filterInList' mode with the current value
 * selected.
 */
package ru.raltezo.vms.ui.waybilldanger;

import java.util.Date;
import java.util.logging.Logger;

import org.apache.poi.ss.formula.functions.T;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.PermissionDanger4TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.PermissionDanger4TransportExt;

public class TransportDangerViewer extends FRCAsyncDirectoryViewer<T>{
    TransportDangerList list;

    public TransportDangerViewer(UIFactory<T> fb) {
        super(fb);
    }

    @Override
    public void setContentClass(Class<?> t) {
        // Ignores the argument, so the content class is fixed to PermissionDanger4TransportExt.
        super.setContentClass(PermissionDanger4TransportExt.class);
    }

    @Override
    public String objectToString(Object value) {
        if (value == null) return super.objectToString(value);
        // Any non-null value must be a PermissionDanger4TransportExt, otherwise the cast throws
        // ClassCastException.
        return ((PermissionDanger4TransportExt) value).getIdentifierTransport();
    }

    /**
     * Overwrites the quick-search text and stamps activeOnDate with the current moment on each
     * call; for example, a search typed at 09:30 matches permits active at 09:30.
     */
    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria searchCriteria, String value) {
        ((PermissionDanger4TransportSearchCriteria) searchCriteria).setQuickSearch(value);
        ((PermissionDanger4TransportSearchCriteria) searchCriteria).setActiveOnDate(new Date());
        return searchCriteria;
    }

    public void buttonActionPerfomed() {
        try {
            // Kept after the first press, so reopening shows the same list with its filter.
            if (list == null) list = new TransportDangerList(new Date());
            getFactory().newPage(PermissionDanger4TransportExt.class, TransportDangerList.class, list, this.getViewerContext(), "filterInList");
            Object o = this.getValue();
            ((ObjectUIList)list.getList()).setSelection(o);
        } catch (Exception ex) {
            // Failures are logged at severe level and not rethrown.
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + this.getPresentationClass().getName());
        }
    }
}
