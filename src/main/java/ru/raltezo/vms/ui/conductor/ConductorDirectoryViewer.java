/*
 * Lets a form field pick a conductor from the conductor directory and shows the chosen one by
 * surname. Typed text is passed on as the quick-search criterion, and both the table cell and the
 * string conversion render the surname. The button opens a ConductorList page in its
 * "filterInList" view and preselects the current value. That ConductorList is built on the first
 * button press and kept for later presses.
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
import ru.branerix.ws.objects.vms.entities.ext.ConductorExt;

public class ConductorDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

    /**
     * Null until the first button press, then created once and reused, so later presses open the
     * same list object.
     */
    ConductorList list;

    public Class getTableCellViewerClass() {
        return ConductorDirectoryCellViewer.class;
    }

    /**
     * Ячейка таблицы
     *
     * @param <T>
     */
    public static class ConductorDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {

        public ConductorDirectoryCellViewer(UIFactory<T> factory) {
            super(factory);
        }

        @Override
        public void setValue(Object object) {

            // A null value shows as an empty string; anything else must be a ConductorExt or the
            // cast throws.
            super.setValue(object == null ? "" : ((ConductorExt) object).getFam());

        }
    }

    public ConductorDirectoryViewer(UIFactory<T> factory) {
        super(factory);
    }

    @Override
    public void setContentClass(Class<?> cls) {
        // The argument is ignored, so the content class is always ConductorExt whatever the caller
        // passes.
        super.setContentClass(ConductorExt.class);
    }

    @Override
    public String objectToString(Object o) {
        if (o == null) {
            return super.objectToString(o);
        }
        ConductorExt c = (ConductorExt) o;
        return c.getFam();
    }

    /**
     * The typed text becomes the quick-search string; the criteria object must be a
     * ConductorSearchCriteria or the cast throws.
     */
    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String s) {
        ((ConductorSearchCriteria) sc).setQuickSearch(s);
        return sc;
    }

    public void buttonActionPerfomed() {
        try {
            if (list == null) {
                list = new ConductorList();
            }

            getFactory().newPage(ConductorExt.class, ConductorList.class, list, getViewerContext(), "filterInList");
            // The selection is set only after the page is opened, using this viewer's current
            // value, so that value is highlighted in the list.
            Object o = getValue();
            ((ObjectUIList) list.getItems()).setSelection(o);

        } catch (Exception ex) {
            // Any exception here, including a failed cast above, is only logged and not rethrown.
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
        }
    }
}
