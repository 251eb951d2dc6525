/*
 * Provides a directory field viewer for picking a ServicingExt record by its identifier. In the
 * field and in table cells, records are shown by getIdentifierServicing. Typed text goes into the
 * quick search of the criteria. The button opens a ServicingList page in the filterInList view
 * with the current value preselected.
 */
package ru.raltezo.vms.ui.servicing;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.ServicingSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.ServicingExt;

public class ServicingDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

    /**
     * Created on first use by buttonActionPerfomed with the viewer context's key page, then reused
     * for later openings.
     */
    ServicingList list;

    @SuppressWarnings("unchecked")
    public Class getTableCellViewerClass() {
        return ServicingDirectoryCellViewer.class;
    }

    public static class ServicingDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {

        public ServicingDirectoryCellViewer(UIFactory<T> factory) {
            super(factory);
        }

        @Override
        public void setValue(Object object) {
            // A null value shows as an empty string in the cell.
            super.setValue(object == null ? "" : ((ServicingExt) object).getIdentifierServicing());
        }
    }

    public ServicingDirectoryViewer(UIFactory<T> factory) {
        super(factory);
    }

    @Override
    public void setContentClass(Class<?> contentClass) {
        // The argument is ignored; ServicingExt is always passed up.
        super.setContentClass(ServicingExt.class);
    }

    @Override
    public String objectToString(Object o) {
        if (o == null) {
            return super.objectToString(o);
        }
        return ((ServicingExt) o).getIdentifierServicing();
    }

    public CommonSearchCriteria updateSearchCriteria(
            CommonSearchCriteria sc, String value) {
        ((ServicingSearchCriteria) sc).setQuickSearch(value);
        return sc;
    }

    public void buttonActionPerfomed() {
        try {
            if (list == null) {
                list = new ServicingList(getViewerContext().getKeyPage());
            }
            // The page is opened before the selection is set, and the selection comes from
            // getValue, so the list selects the record currently in the field.
            getFactory().newPage(ServicingExt.class, ServicingList.class, list, getViewerContext(),"filterInList");
            Object o = getValue();
            ((ObjectUIList) list.getItems()).setSelection(o);

        } catch (Exception e) {
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe(
                    "Can't create directory presentation "
                    + getPresentationClass().getName());
        }
    }
}
