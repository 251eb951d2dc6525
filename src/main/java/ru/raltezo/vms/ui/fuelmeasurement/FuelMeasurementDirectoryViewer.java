/*
 * Directory field for choosing a fuel measurement. The field and its table cells show a
 * measurement as its identifier, and typed text goes into the quick-search criteria. The button
 * opens a FuelMeasurementList page in its filterInList view with the current value preselected.
 * The list behind that page is built on the first press and reused afterwards.
 */
package ru.raltezo.vms.ui.fuelmeasurement;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.FuelMeasurementSearchCriteria;
import ru.branerix.ws.objects.vms.entities.FuelMeasurement;
import ru.branerix.ws.objects.vms.entities.ext.FuelMeasurementExt;

public class FuelMeasurementDirectoryViewer <T> extends FRCAsyncDirectoryViewer<T>{

    public static class FuelMeasurementDirectoryCellViewer<T> extends DefaultTableCellViewer<T> { 
        public FuelMeasurementDirectoryCellViewer(UIFactory<T> factory) { 
            super(factory); 
        } 

        @Override 
        public void setValue(Object object) { 
            // Null is shown as an empty string. Any non-null value must be a FuelMeasurementExt,
            // or the cast throws.
            super.setValue(object == null ? "" : ((FuelMeasurementExt)object).getIdentifierFuelMeasurement()); 
        } 
    }
    
	public Class getTableCellViewerClass() {
		return FuelMeasurementDirectoryCellViewer.class;
	}

    public FuelMeasurementDirectoryViewer(UIFactory<T> factory) {
        super(factory);
    }
    
    @Override 
    public void setContentClass(Class<?> cls) { 
        // The class passed in is ignored, and the content class is fixed to FuelMeasurement.
        super.setContentClass(FuelMeasurement.class); 
    } 
    
    @Override 
    public String objectToString(Object o) { 
        if (o == null) return super.objectToString(o); 

        return ((FuelMeasurementExt)o).getIdentifierFuelMeasurement(); 
    } 
    
    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value) { 
        ((FuelMeasurementSearchCriteria)sc).setQuickSearch(value); 
        return sc; 
    } 
	    
    FuelMeasurementList list;
    
    /**
     * The "filterInList" key selects the list view that has OK and Cancel. Any exception is only
     * logged under the ExtendedDirectoryViewer logger. If the constructor throws, list stays null
     * and is built again on the next press.
     */
    public void buttonActionPerfomed() {
        try {
            if (list == null)
                list = new FuelMeasurementList();
            getFactory().newPage(FuelMeasurementExt.class, FuelMeasurementList.class, list,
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
