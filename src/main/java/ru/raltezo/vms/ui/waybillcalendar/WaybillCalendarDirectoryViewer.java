/*
 * Directory field for choosing a waybill calendar, showing each calendar by its date. The button
 * opens a WaybillCalendarList page, created once and reused, and preselects the field's current
 * value there; search criteria get the quick filter text.
 */
package ru.raltezo.vms.ui.waybillcalendar;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.WaybillCalendarSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WaybillCalendar;

public class WaybillCalendarDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

    /**
     * Created on the first button press and reused after that, so later pages show the same list.
     */
    WaybillCalendarList list;

    public Class getTableCellViewerClass() {
        return WaybillCalendarDirectoryCellViewer.class;
    }

    /**
     * Table cell renderer that shows a calendar's date, or an empty string when the cell is empty.
     */
    static public class WaybillCalendarDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {

        public WaybillCalendarDirectoryCellViewer(UIFactory<T> factory) {
            super(factory);
        }

        @Override
        public void setValue(Object object) {
            super.setValue((object == null
                    ? ""
                    : ((WaybillCalendar) object).getCalDate()
                    ));
        }
    }

    public WaybillCalendarDirectoryViewer(UIFactory<T> factory) {
        super(factory);
    }

    @Override
    public void setContentClass(Class<?> contentClass) {
        // The passed class is ignored; the content class is always WaybillCalendar.
        super.setContentClass(WaybillCalendar.class);
    }

    @Override
    public String objectToString(Object o) {
        if (o == null) {
            // Null values fall back to the inherited text; any other value must be a
            // WaybillCalendar.
            return super.objectToString(o);
        }
        return ((WaybillCalendar) o).getCalDate().toString();
    }

    /**
     * The criteria passed in must be a WaybillCalendarSearchCriteria; it is changed in place and
     * the same object is returned.
     */
    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String quickFilter) {
        ((WaybillCalendarSearchCriteria) sc).setQuickSearch(quickFilter);
        return sc;
    }

    public void buttonActionPerfomed() {
        try {
            if (list == null) {
                list = new WaybillCalendarList();
            }
            getFactory().newPage(WaybillCalendar.class, WaybillCalendarList.class, list, getViewerContext(), "filterInList");
            // The selection is set after the page is opened, so the list shows the field's current
            // value as highlighted.
            Object value = getValue();

            ((ObjectUIList) list.getItems()).setSelection(value); // выделяем ту позицию
        } catch (Exception e) {
            // Any failure, including a failed cast of the list items, is only logged; the field
            // and the list are left as they were.
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
        }
    }
}
