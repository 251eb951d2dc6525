/*
 * Directory viewer for choosing an event, showing each EventUI by its message. Typed text becomes
 * the message filter of the search criteria. The button opens an EventsOfDevicesList page under
 * the "filterInList" view with the current value preselected. The content class is fixed to
 * EventUI whatever the caller passes.
 */
package ru.raltezo.vms.ui.event;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.events.EventSearchCriteria;
import ru.branerix.ws.objects.events.EventUI;

public class EventUIDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

    public Class getTableCellViewerClass() {
        return EventUIDirectoryCellViewer.class;
    }

    public static class EventUIDirectoryCellViewer<T> extends
            DefaultTableCellViewer<T> {

        public EventUIDirectoryCellViewer(UIFactory<T> viewerFactory) {
            super(viewerFactory);
        }

        /**
         * A null value shows as an empty string; otherwise the row shows the event's message.
         */
        public void setValue(Object object) {
            super.setValue(object == null ? "" : ((EventUI) object).getMessage());
        }
    }

    public EventUIDirectoryViewer(UIFactory<T> viewerFactory) {
        super(viewerFactory);
    }

    public String objectToString(Object o) {
        if (o == null) {
            return super.objectToString(o);
        }
        return ((EventUI) o).getMessage();
    }

    public void setContentClass(Class<?> class1) {
        // The argument is ignored, so the content class is always EventUI.
        super.setContentClass(EventUI.class);
    }

    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc,
                                                     String value) {
        ((EventSearchCriteria) sc).setMessage(value);
        return sc;
    }

    /**
     * Created on the first button press and reused afterwards, so the opened list keeps its filter
     * and state between openings.
     */
    EventsOfDevicesList list;

    public void buttonActionPerfomed() {
        try {
            if (list == null) {
                list = new EventsOfDevicesList(getViewerContext().getKeyPage());
            }
            getFactory()
                    .newPage(EventUI.class,
                            EventsOfDevicesList.class, list,
                            getViewerContext(), "filterInList");

            // The selection is set after the page is opened, from the viewer's current value.
            Object o = getValue();
            ((ObjectUIList) list.getItems()).setSelection(o);
        } catch (Exception e) {
            Logger
                    .getLogger(
                            ExtendedDirectoryViewer.class
                                    .getName())
                    .severe(
                            "Can't create directory presentation "
                                    + getPresentationClass().getName());
        }
    }

}
