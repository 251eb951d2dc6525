/*
 * Picks a connection parameter from an asynchronously filled directory and shows each one by its
 * full name, both in the field and in its table cells. The button opens a ConnectionParameterList
 * page under the "filterInList" view key, which is the view that carries the OK and Cancel
 * actions.
 */
package ru.raltezo.cartography.mapnik.connectionparameter;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.cartography.AbstractMapnikEntrySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.ext.ConnectionParameterExt;

public class ConnectionParameterDirectoryViewer <T> extends FRCAsyncDirectoryViewer<T> {

	public ConnectionParameterDirectoryViewer(UIFactory<T> factory) {
		super(factory);

	}

	public void setContentClass(Class<?> cl) {

		// The passed class is ignored, so the content is always ConnectionParameterExt.
		super.setContentClass(ConnectionParameterExt.class);
	}

	public String objectToString(Object obj) {
		if (obj == null) {
			return super.objectToString(obj);
		}

		ConnectionParameterExt element = (ConnectionParameterExt) obj;
		return element.getFullName();
	}

	/**
	 * The criteria must be an AbstractMapnikEntrySearchCriteria or the cast fails; the same object
	 * is returned with the quick-search text set.
	 */
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc,
			String quickSearch) {
		((AbstractMapnikEntrySearchCriteria) sc).setQuickSearch(quickSearch);
		
		return sc;
	}
	
	public void buttonActionPerfomed() {
		try {
			ConnectionParameterList list = new ConnectionParameterList();

			getFactory().newPage(ConnectionParameterExt.class,
					ConnectionParameterList.class, list, getViewerContext(),
					"filterInList");
		} catch (Exception e) {
			// Failure is only logged: no page opens and nothing is rethrown.
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe(
					"Can't create directory presentation " + getPresentationClass().getName());
		}
	}
	
	public Class getTableCellViewerClass(){ return ConnectionParameterDirectoryCellViewer.class;}
	
	 public static class ConnectionParameterDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {

			public ConnectionParameterDirectoryCellViewer(UIFactory<T> factory) {
		        super(factory);
		      
		    }
			 public void setValue(Object object) {
			     

			        // A null cell shows an empty string instead of a name.
			        super.setValue(object == null ? "" :   ((ConnectionParameterExt)object).getFullName());
			    }

	 }
}
