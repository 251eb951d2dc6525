/*
 * A form field for picking a conductor that displays it by surname. Typed text becomes the
 * quick-search criterion, and the table cell and the string conversion both show getFam. The
 * button builds one ConductorList on first use and opens its "filterInList" view with the current
 * value preselected. Values are cast to Conductor when displayed and to ConductorSearchCriteria
 * when searching.
 */
package ru.raltezo.vms.ui.conductor;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.ConductorSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Conductor;
import ru.branerix.ws.objects.vms.entities.ext.ConductorExt;

public class FIOViewer<T> extends FRCAsyncDirectoryViewer<T> {


    /**
     * Null until the first button press, then reused for every later press.
     */
    ConductorList list;

    public Class getTableCellViewerClass() {
        return FIOViewer.FIOInTableViewer.class;
    }

    public static class FIOInTableViewer<T> extends DefaultTableCellViewer<T> {

        public FIOInTableViewer(UIFactory<T> factory) {
            super(factory);
        }

        @Override
        public void setValue(Object object) {
            if (object == null) {
                // An empty cell is given a fixed 100x24 size before its text is cleared; a filled
                // cell keeps whatever size it already has.
                getFactory().setComponentSize(jtf, 100, 24);
                getFactory().setTextToComponent(jtf, "");
            } else {
                // A non-null value must be a Conductor; the cell shows its surname.
                getFactory().setTextToComponent(jtf, object == null ? "" : ((Conductor) object).getFam());
            }
        }
    }

    public FIOViewer(UIFactory<T> factory) {
        super(factory);
    }

    @Override
    public void setContentClass(Class<?> cls) {
        super.setContentClass(ConductorExt.class);
    }

    public String valueToString(Object value) {
        // A null value gives an empty string, and objectToString delegates here for every non-null
        // value.
        return (value == null) ? "" : ((Conductor) value).getFam();
    }

    @Override
    public String objectToString(Object o) {
        if (o == null) {
            return "";
        }
        return valueToString(o);
    }

    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String s) {
        ((ConductorSearchCriteria) sc).setQuickSearch(s);
        return sc;
    }

    public void buttonActionPerfomed() {
        try {
            if (list == null) {
                list = new ConductorList();
            }

            // Opens the picker view of the shared list; the selection is set afterwards from this
            // viewer's current value.
            getFactory().newPage(ConductorExt.class, ConductorList.class, list, getViewerContext(), "filterInList");
            Object o = getValue();
            ((ObjectUIList) list.getItems()).setSelection(o);
        } catch (Exception ex) {
            // Failures, including the casts above, are only logged and not rethrown.
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
        }
    }


}
