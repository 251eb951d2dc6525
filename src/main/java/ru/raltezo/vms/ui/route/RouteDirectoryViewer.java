/*
 * Directory field for choosing a route. The field and its table cells show each RouteExt by its
 * route identifier, and typed text becomes a quick search on the search criteria. The button opens
 * a RouteList page to pick from and preselects the current value.
 */
package ru.raltezo.vms.ui.route;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.RouteUI;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;

public class RouteDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T>{

	 /**
	  * Created on the first button press and reused for later ones.
	  */
	 RouteList list;
	 
	public Class getTableCellViewerClass() {		
		return RouteDirectoryCellViewer.class;
	}
	
	/**
	 * Renders a cell as the route identifier, or as an empty string for null.
	 */
	public static class RouteDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {

		public RouteDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public void setValue(Object object) {
			super.setValue(object == null ? "" : ((RouteExt)object).getIdentifierRoute());
		}
	}
	  
	public RouteDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	@SuppressWarnings({"rawtypes" })
	@Override
	public void setContentClass(Class<?> cls) {
		// Ignores the argument and fixes the content class to RouteExt, which the casts in this
		// class rely on.
		super.setContentClass(RouteExt.class);
	}
	
	@Override
	public String objectToString(Object o) {		
		if (o == null)
			return super.objectToString(o);
		return ((RouteExt)o).getIdentifierRoute();
	}
	
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value) {
		// The criteria must be a RouteSearchCriteria, or the cast throws; the same object is
		// returned after it is changed.
		RouteSearchCriteria scxx = (RouteSearchCriteria) sc;
		scxx.setQuickSearch(value);
		return sc;
	}
	
	public void buttonActionPerfomed() {
	    try {
	    	if (list == null)
	    		list = new RouteList(this.getViewerContext().getKeyPage());

	    	getFactory().newPage(RouteExt.class, RouteList.class, list, getViewerContext(), "filterInList");
	    	Object o = getValue();
	    	// Selection is set only for Route values, through a RouteUI that carries just the id
	    	// of the row to match.
	    	if (o instanceof Route) {
	    		RouteUI t = new RouteUI();
	    		t.setId(((Route)o).getId());
	    		((ObjectUIList) list.getItems()).setSelection(t);
	    	}
	    } catch (Exception e) {
	    	// Any failure while opening the page is logged rather than thrown.
	    	Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
	    }
	}
}
