/*
 * Directory field viewer for availability-materials records: it shows the selected
 * AvailabilityMaterialsExt by its identifier, both in the field and in table cells, and passes the
 * typed quick-search text into the search criteria. Its button opens an AvailabilityMaterialsList
 * page in the "filterInList" view to pick a record. One list object is created on the first press
 * and reused for every later press. After the page opens, the current value is handed to it for
 * selection.
 */
package ru.raltezo.vms.ui.availabilitymaterials;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.AvailabilityMaterialsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.AvailabilityMaterialsExt;

public class
        AvailabilityMaterialsDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T>{
    /**
     * Tells the framework to render table cells with the nested cell viewer, so cells show the
     * same identifier text as the field.
     */
    public Class getTableCellViewerClass() {
        return AvailabilityMaterialsDirectoryCellViewer.class;
    }

    public static class AvailabilityMaterialsDirectoryCellViewer<T> extends
            DefaultTableCellViewer<T> {

        public AvailabilityMaterialsDirectoryCellViewer(UIFactory<T> factory) {
            super(factory);
        }

        @Override
        public void setValue(Object object) {
            // A null value shows as an empty string; any other value must be an
            // AvailabilityMaterialsExt, or the cast throws ClassCastException.
            super.setValue(object == null ? "" : ((AvailabilityMaterialsExt) object)
                    .getIdentifierAvailabilityMaterials());
        }
    }

    public AvailabilityMaterialsDirectoryViewer(UIFactory<T> factory) {
        super(factory);
    }

    @Override
    public void setContentClass(Class<?> clazz) {
        // The argument is ignored, so the content class is AvailabilityMaterialsExt whatever the
        // caller passes.
        super.setContentClass(AvailabilityMaterialsExt.class);
    }

    @Override
    public String objectToString(Object object) {
        if (object == null)
            return super.objectToString(object);
        return ((AvailabilityMaterialsExt) object).getIdentifierAvailabilityMaterials();

    }

    /**
     * Assumes the criteria object is an AvailabilityMaterialsSearchCriteria; the text goes in
     * unchanged and the same object is returned.
     */
    public CommonSearchCriteria updateSearchCriteria(
            CommonSearchCriteria searchCriteria, String searchText) {
        // подключаемся к общему ui-фильтру
        ((AvailabilityMaterialsSearchCriteria) searchCriteria).setQuickSearch(searchText);
        return searchCriteria;
    }

    AvailabilityMaterialsList list;

    public void buttonActionPerfomed() {
        try {
            // Built lazily and kept in the field, so repeated presses reuse one list and its
            // items.
            if (list==null) {
                list= new AvailabilityMaterialsList();
            }
            // "filterInList" must match a keyView declared on AvailabilityMaterialsList; that view
            // adds the OK and Cancel actions.
            getFactory().newPage(AvailabilityMaterialsExt.class, AvailabilityMaterialsList.class,list , getViewerContext(), "filterInList");

            // Selection is set after newPage, on the same list instance the page was built from.
            Object object = getValue();
            ((ObjectUIList) list.getItems()).setSelection(object);

        } catch (Exception e) {
            // Any exception, including a failing list constructor or cast, is only logged and not
            // rethrown, so the press then has no visible effect.
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation "
                    + this.getPresentationClass().getName());
        }
    }
}
