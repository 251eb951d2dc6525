/*
 * Edits a reference to an administrative unit inside a form. Table cells and the text form show
 * the unit's name, and typed text becomes the name in the search criteria. The button opens the
 * administrative-units list in its "filterInList" pick view. The list is made on first press and
 * kept in a field, so later presses reuse it.
 */
package ru.raltezo.vms.ui.administrativeunits;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.AdministrativeUnitsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AdministrativeUnits;
import ru.branerix.ws.objects.vms.entities.ext.BuildingExt;

public class AdministrativeUnitsDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

    AdministrativeUnitsList list;

    public Class getTableCellViewerClass() {
        return AdministrativeUnitsDirectoryViewer.AdministrativeUnitsCellViewer.class;
    }
    public static class AdministrativeUnitsCellViewer<T> extends DefaultTableCellViewer<T> {
        public AdministrativeUnitsCellViewer(UIFactory<T> factory) {
            super(factory);
        }
         @Override
         public void setValue(Object object) {
            // A null cell shows an empty string instead of reaching the name getter.
            super.setValue(object == null ? "" : ((AdministrativeUnits) object).getName());
        }
    }


    public AdministrativeUnitsDirectoryViewer(UIFactory<T> factory) {
        super(factory);
    }

    @Override
    public void setContentClass(Class<?> clazz) {
        // The passed class is ignored, so the content is always AdministrativeUnits.
        super.setContentClass(AdministrativeUnits.class);
    }

    @Override
    public String objectToString(Object object) {
        if (object == null) {
            return super.objectToString(object);
        }
        return ((AdministrativeUnits) object).getName();
    }

    /**
     * Casts to AdministrativeUnitsSearchCriteria, so any other criteria type throws
     * ClassCastException. The same object is changed and returned.
     */
    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String searchText) {
        ((AdministrativeUnitsSearchCriteria)sc).setName(searchText);
        return sc;
    }

    public void buttonActionPerfomed() {
        try {
            if (list == null) {
                list = new AdministrativeUnitsList();
            }
            getFactory().newPage(BuildingExt.class, AdministrativeUnitsList.class, list, getViewerContext(), "filterInList");
            // Marks the field's current value as selected in the list. The cast holds only while
            // items is still the ObjectUIList the constructor made.
            Object listValue = this.getValue();
            ((ObjectUIList) list.getItems()).setSelection(listValue);
        } catch (Exception e) {
            // Any failure, the casts included, is only logged at severe level and not rethrown.
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe(new StringBuilder().append("Can't create directory presentation ").append(getPresentationClass().getName()).toString());
        }
    }
}
