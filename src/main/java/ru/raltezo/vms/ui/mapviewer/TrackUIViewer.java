/*
 * Directory field for choosing a track. Cells and text show the track's name, a search filters by
 * name, and the button opens a list page with the current value selected.
 */
package ru.raltezo.vms.ui.mapviewer;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.draw.TrackUISearchCriteria;
import ru.branerix.ws.objects.draw.entities.TrackUI;

public class  TrackUIViewer<T> extends FRCAsyncDirectoryViewer<T> {
    ListTrackUI list;  
    
    @SuppressWarnings("rawtypes")
    public Class getTableCellViewerClass() {
        return TrackUDirectoryCellViewer.class;
    }
    
    /**
     * Null shows as an empty cell; any other value must be a TrackUI.
     */
    public static class TrackUDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {
        public TrackUDirectoryCellViewer(UIFactory<T> factory) {
            super(factory);
        }
        @Override
        public void setValue(Object object) {
           
            super.setValue(object == null ? "" : ((TrackUI)object).getName());
        }
    }    
    
    public TrackUIViewer(UIFactory<T> factory) {
        super(factory);
    }
    
    @Override
    public String objectToString(Object obj) {
        if (obj == null) {
            return super.objectToString(obj);
        }
        return ((TrackUI)obj).getName();
    }

   
    
	@Override
    public void setContentClass(Class<?> cls) {
        // The class passed in is ignored; the content is always TrackUI.
        setPropertyField("keyContentView", "editor");
       super.setContentClass(TrackUI.class);
    }

	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String val) {
	    // Precondition: sc must really be a TrackUISearchCriteria, or this cast throws; the same
	    // object is returned after its name filter is set.
	    TrackUISearchCriteria osc = (TrackUISearchCriteria) (Object) sc;
	    osc.setName(val);	
		return sc;
	}


    
    @SuppressWarnings("rawtypes")
    public void buttonActionPerfomed() {
        try {
            // The list is created once and reused each time the page is opened again.
            if (list == null) {
                list = new ListTrackUI();
                }
            getFactory().newPage(TrackUI.class, ListTrackUI.class, list, getViewerContext(), "filterInList");
            Object o = getValue();
            ((ObjectUIList) (Object) list.getItems()).setSelection(o);
        } catch (Exception ex) {
            // Any failure is only logged under the ExtendedDirectoryViewer logger name and is not
            // passed on.
            Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
        }
    }
}
