/*
 * A toolbar action that opens ImportFormRoadMaintenanceByLot as a new page, with this action's
 * context as its parent. Unlike the export button, it reports false for
 * isNotEnableWithEmptySelection.
 */
package ru.raltezo.vms.ui.roadmaintenancebylot;

import ru.raltezo.common.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ImportButtonRoadMaintenanceByLot extends BeanViewerAction<ViewerContext>{
    
    
    @Override
    public void actionPerformed(Object message) {
        // A new form is created on each click; its class is passed as both of the first two
        // arguments, and the form itself becomes the page's object.
        ImportFormRoadMaintenanceByLot form = new ImportFormRoadMaintenanceByLot();
        getContext().getPresentator().getViewer().getFactory()
        	.newPage(ImportFormRoadMaintenanceByLot.class, 
        		ImportFormRoadMaintenanceByLot.class, 
        		form, 
        		getContext());
    }

    @Override
    public String getHint() {
        return "Импорт";
    }

    @Override
    public String getIcon() {
        return ResourceStrings.btImportXML;
    }
    
    @Override
    public boolean isNotEnableWithEmptySelection() {
        return false;
    }

    
}
