/*
 * Directory field viewer for GeoZone values. The content class is fixed to GeoZone, and items and
 * table cells are shown by their names. Quick-search text is written into a WaySearchCriteria. The
 * button opens a GeoZonesList page under the "filterInList" view key so a zone can be picked from
 * the full list.
 */
package ru.raltezo.cartography.geozone;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.cartography.WaySearchCriteria;
import ru.branerix.ws.objects.cartography.ext.GeoZone;

public class GeoZoneDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T>{
    public GeoZoneDirectoryViewer(UIFactory<T> uifactory) {
        super(uifactory);
    }

    public Class getTableCellViewerClass() {
        return GeoZoneDirectoryViewer.GeoZoneDirectoryCellViewer.class;
    }
    @Override
	public void setContentClass(Class<?> inclass) {
		// Ignores the passed class, so the directory always works on GeoZone whatever the caller
		// supplies.
		super.setContentClass(GeoZone.class);
	}

    @Override
    public String objectToString(Object item) {
        // Null goes to the superclass; any other item is cast, so a non-GeoZone item throws
        // ClassCastException.
        return item==null?super.objectToString(item):((GeoZone)item).getName();
    }

    public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria commonsearchcriteria, String s) {
        ((WaySearchCriteria)commonsearchcriteria).setQuickSearch(s);
        return commonsearchcriteria;
    }

	public void buttonActionPerfomed() {
    	try {
    		GeoZonesList in = new GeoZonesList();
    		// "filterInList" selects the GeoZonesList view that carries the OK and Cancel actions.
    		getFactory().newPage(GeoZone.class, GeoZonesList.class, in , getViewerContext(), "filterInList");
    	}catch (Exception e) {
    		// Failures are logged, not rethrown, so on error the button just does nothing visible.
    		Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation "+getPresentationClass().getName());
    	}
	}

    public static class GeoZoneDirectoryCellViewer<T> extends DefaultTableCellViewer<T>
    {
    	public GeoZoneDirectoryCellViewer(UIFactory<T> uifactory) {
    		super(uifactory);
    	}
    	@Override
        public void setValue(Object obj)
        {
        	// A null cell shows as an empty string rather than a superclass default.
        	String sObject = obj==null?"":((GeoZone)obj).getName();
            super.setValue(sObject);
        }
    }
}
