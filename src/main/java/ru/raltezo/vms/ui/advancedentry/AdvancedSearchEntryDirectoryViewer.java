/*
 * Edits a reference to an advanced-search entry inside a form. Cells and text show the entry as
 * its type and SQL joined by " - ". The button opens the entry list in its "filterInList" pick
 * view with the current value selected. The list is made on first press and kept for later
 * presses.
 */
package ru.raltezo.vms.ui.advancedentry;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AdvancedSearchEntry;

public class AdvancedSearchEntryDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

   AdvancedSearchEntryList list;


    public Class getTableCellViewerClass() {
        return AdvancedSearchEntryDirectoryViewer.AdvancedSearchEntryDirectoryCellViewer.class;
    }

    public static class AdvancedSearchEntryDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {

        public AdvancedSearchEntryDirectoryCellViewer(UIFactory<T> factory) {
            super(factory);
        }

        @Override
        public void setValue(Object object) {
            // Null shows as empty; otherwise the cell shows the same text objectToString gives.
            super.setValue(object == null ? "" : getIdentifier((AdvancedSearchEntry) object));
        }
    }

    public AdvancedSearchEntryDirectoryViewer(UIFactory<T> factory) {
        super(factory);

    }

    @Override
    public void setContentClass(Class<?> clazz) {
        // The argument is ignored, so the content is fixed to AdvancedSearchEntry.
        super.setContentClass(AdvancedSearchEntry.class);
    }

    @Override
    public String objectToString(Object object) {
        if (object == null) {
            return super.objectToString(object);
        }
        return getIdentifier((AdvancedSearchEntry) object);

    }


    /**
     * Builds the label from whichever parts are set. Type "A" and SQL "select 1" give "A - select
     * 1"; type null gives "select 1"; SQL null gives "A - "; both null give an empty string.
     */
    private static String getIdentifier(AdvancedSearchEntry tto) {
        String rez = "";
       if (tto.getType() != null) {
           rez = rez.concat(tto.getType()).concat(" - ");
       }
       if (tto.getSql() != null) {
           rez = rez.concat(tto.getSql());
       }
       return rez;
    }

    public void buttonActionPerfomed() {

        try {
            // The list is created only once and then reused, so its items and selection carry over
            // between presses.
            if (list == null) {
                list = new AdvancedSearchEntryList();
            }
            getFactory().newPage(AdvancedSearchEntry.class, AdvancedSearchEntryList.class, list, getViewerContext(), "filterInList");
            // The cast of items to ObjectUIList holds only while it is the list the constructor
            // made. Failures land in the catch and are only logged.
            Object listValue = this.getValue();
            ((ObjectUIList) list.getItems()).setSelection(listValue);
        } catch (Exception e) {
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe(new StringBuilder().append("Can't create directory presentation ").append(getPresentationClass().getName()).toString());
        }
    }

    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String searchText) {
       return sc;
    }
}
