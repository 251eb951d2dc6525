/*
 * Shows a LayerExt reference by its full name, both in the field and in table cells, and lets the
 * user pick a layer. Quick-search text goes into the mapnik search criteria. The choose button
 * opens LayerList in its "filterInList" view, which has OK and Cancel.
 */
package ru.raltezo.cartography.mapnik.layer;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.cartography.AbstractMapnikEntrySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.ext.LayerExt;

public class LayerDirectoryViewer <T> extends FRCAsyncDirectoryViewer <T> {
    
    public Class getTableCellViewerClass() {
        return LayerDirectoryViewer.LayerDirectoryCellViewer.class;
    }
    
    public static class LayerDirectoryCellViewer <T> extends DefaultTableCellViewer <T> {
        
        public LayerDirectoryCellViewer(UIFactory <T> uiFactory) {
            super(uiFactory);
        }
        
        @Override
        public void setValue(Object o) {
            // Null shows as an empty string; any other value must be a LayerExt or the cast
            // throws.
            super.setValue(o == null ? "" : ((LayerExt) o).getFullName());
        }
    }
    
    public LayerDirectoryViewer(UIFactory <T> uiFactory) {
        super(uiFactory);
    }
            
    @Override
    public void setContentClass(Class <?> clazz) {
        // The argument is ignored: the content is always LayerExt, which matches the casts in this
        // class.
        super.setContentClass(LayerExt.class);
    }
            
    @Override
    public String objectToString(Object o) {
        if (o == null)
            return super.objectToString(o);
        else {
            return ((LayerExt)o).getFullName();
        }
    }
    
    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String quickSearch) {
        ((AbstractMapnikEntrySearchCriteria)sc).setQuickSearch(quickSearch);
        return sc;
    }
    
    public void buttonActionPerfomed() {
        try {
            LayerList cc = new LayerList();
            getFactory().newPage(LayerExt.class, LayerList.class, cc, getViewerContext(), "filterInList");
        } catch (Exception ex) {
            // Failures are only logged as severe and are not rethrown.
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
        }
    }
}
