/*
 * Directory field for picking a conductor waybill. Values are shown by their waybill identifier,
 * typed text becomes the quick-search value of the criteria, and the button opens a
 * ConductorWayBillList page with the current value selected. That list page is created on the
 * first press and kept in a field for later presses.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.ConductorWayBillSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ConductorWayBill;
import ru.branerix.ws.objects.vms.entities.ext.ConductorWayBillExt;

public class ConductorWayBillDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {
    ConductorWayBillList list;

    public ConductorWayBillDirectoryViewer(UIFactory<T> f) {
        super(f);
    }

    @Override
    public void setContentClass(Class clazz) {
        // The class argument is ignored, and ConductorWayBill is passed to the superclass instead.
        super.setContentClass(ConductorWayBill.class);
    }

    @Override
    public String objectToString(Object o) {
        if (o == null)
            return super.objectToString(o);
        // A non-null value must be a ConductorWayBillExt; null is handed to the superclass.
        return ((ConductorWayBillExt) o).getIdentifierConductorWayBill();
    }

    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value) {
        ((ConductorWayBillSearchCriteria) sc).setQuickSearch(value);
        return sc;
    }

    public static class ConductorWayBillDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {
        public ConductorWayBillDirectoryCellViewer(UIFactory<T> f) {
            super(f);
        }

        @Override
        public void setValue(Object object) {
            // Table cells show an empty string for null and the waybill identifier otherwise, the
            // same text objectToString gives.
            super.setValue(object == null ? "" : ((ConductorWayBillExt) object).getIdentifierConductorWayBill());
        }
    }

    public void buttonActionPerfomed() {
        try {
            if (list == null) {
                list = new ConductorWayBillList(getViewerContext().getKeyPage());
            }
            // The page is opened under the filterInList key, and only afterward is the field's
            // current value selected in the list's items.
            getFactory().newPage(ConductorWayBillExt.class, ConductorWayBillList.class, list, getViewerContext(), "filterInList");
            Object o = getValue();
            ((ObjectUIList) list.getItems()).setSelection(o);
        } catch (Exception e) {
            // Any failure is logged as severe under the ExtendedDirectoryViewer logger and is not
            // rethrown.
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
        }
    }

    public Class getTableCellViewerClass() {
        return ConductorWayBillDirectoryCellViewer.class;
    }
}
