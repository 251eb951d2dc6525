/*
 * Directory field for choosing a fuel operation. Values appear as their operation identifier in
 * the field and in table cells, and typed text becomes the quick-search value. The button opens a
 * FuelOperationList page in its filterInList view with the current value selected. That list is
 * created once, on the first press, and kept for later presses.
 */
package ru.raltezo.vms.ui.fueloperation;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.FuelOperationSearchCriteria;
import ru.branerix.ws.objects.vms.entities.FuelOperation;
import ru.branerix.ws.objects.vms.entities.ext.FuelOperationExt;

public class FuelOperationDirectoryViewer <T> extends FRCAsyncDirectoryViewer<T>{

	public static class FuelOperationDirectoryCellViewer<T> extends DefaultTableCellViewer<T> { 
        public FuelOperationDirectoryCellViewer(UIFactory<T> factory) { 
            super(factory); 
        } 

        @Override 
        public void setValue(Object object) { 
            // A null value shows as an empty string. Anything else must be a FuelOperationExt, or
            // the cast throws.
            super.setValue(object == null ? "" : ((FuelOperationExt)object).getIdentifierFuelOperation()); 
        } 
    }
    
	public Class getTableCellViewerClass() {
		return FuelOperationDirectoryCellViewer.class;
	}

    public FuelOperationDirectoryViewer(UIFactory<T> factory) {
        super(factory);
    }
    
    @Override 
    public void setContentClass(Class<?> cls) { 
        // Whatever class is passed, the content class is set to FuelOperation.
        super.setContentClass(FuelOperation.class); 
    } 
    
    @Override 
    public String objectToString(Object o) { 
        if (o == null) return super.objectToString(o); 

        return ((FuelOperationExt)o).getIdentifierFuelOperation(); 
    } 
    
    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value) { 
        ((FuelOperationSearchCriteria)sc).setQuickSearch(value); 
        return sc; 
    } 
	    
    FuelOperationList list;
    
    /**
     * The "filterInList" key picks the list view carrying OK and Cancel. Failures are only logged
     * under the ExtendedDirectoryViewer logger. If construction fails, list remains null and the
     * next press tries again.
     */
    public void buttonActionPerfomed() {
        try {
            if (list == null)
                list = new FuelOperationList();
            getFactory().newPage(FuelOperationExt.class, FuelOperationList.class, list,
                    getViewerContext(), "filterInList");

            Object o = getValue();
            ((ObjectUIList) list.getItems()).setSelection(o);
        }

        catch (Exception e) {
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe(
                    "Can't create directory presentation " + getPresentationClass().getName());
        }
    }

}
