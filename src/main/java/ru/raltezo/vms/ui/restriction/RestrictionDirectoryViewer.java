/*
 * Directory field for picking a restriction: it shows a restriction by its identifier and opens a
 * RestrictionList page for choosing one. The button action creates the list once, opens it in the
 * "filterInList" view (the one with OK and Cancel buttons) and marks the field's current value as
 * selected. Quick-search text typed in the field is put into the restriction search criteria.
 */
package ru.raltezo.vms.ui.restriction;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.RestrictionSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Restriction;
import ru.branerix.ws.objects.vms.entities.ext.RestrictionExt;

public class RestrictionDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

    /**
     * Created on the first button press and reused by later ones, so the same item list is shown
     * each time.
     */
    RestrictionList list;

    public Class getTableCellViewerClass() {
        return RestrictionDirectoryCellViewer.class;
    }

    public static class RestrictionDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {

        public RestrictionDirectoryCellViewer(UIFactory<T> parentFactory) {
            super(parentFactory);
        }

        @Override
        public void setValue(Object value) { 
            // Non-null values must be RestrictionExt; null shows as an empty cell.
            value = value == null ? "" : ((RestrictionExt)value).getIdentifierRestriction();
            super.setValue(value);
        }
    }


    public RestrictionDirectoryViewer(UIFactory<T> parentFactory) {
        super(parentFactory);
    }

    @Override
    public void setContentClass(Class<?> contentClass) {
        // The argument is ignored: the content class is always Restriction.
        super.setContentClass(Restriction.class);
    }

    @Override
    public String objectToString(Object value) {
        // Null is left to the parent's text; any other value must be a RestrictionExt.
        if (value == null) return super.objectToString(value);
        return ((RestrictionExt)value).getIdentifierRestriction();
    }

    /**
     * The criteria object must be a RestrictionSearchCriteria; the search text is set on it and
     * the same object is returned.
     */
    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria obj, String to_search) {
        ((RestrictionSearchCriteria)obj).setQuickSearch(to_search);
        return obj;
    }

    public void buttonActionPerfomed() {
        try {
            if (list == null) list = new RestrictionList();
            // The "filterInList" key picks the RestrictionList view and field that carry the OK
            // and Cancel actions.
            getFactory().newPage(Restriction.class,RestrictionList.class,list,getViewerContext(),"filterInList");

            ((ObjectUIList)list.getItems()).setSelection(getValue());

        } catch (Exception ex) {
            // Any failure, from page creation or the selection step, is only logged at SEVERE,
            // under the ExtendedDirectoryViewer logger name; the caller gets no exception.
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).
                    severe("Can't create directory presentation " + getPresentationClass().getName());
        }

    }

}
