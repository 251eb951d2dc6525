/*
 * Directory field for transport stops. The field and its table cells show each stop by its
 * description, and typed text becomes a description filter on the search criteria. The button
 * opens a DirectoryPresentation listing TransportStop objects and selects the current value in it.
 */
package ru.raltezo.vms.ui.route;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.common.ui.sysdirectories.DirectoryPresentation;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TransportStop;

public class TransportStopDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T>{

	 /**
	  * Created on the first button press and reused for later ones.
	  */
	 DirectoryPresentation list;
	 
	public Class getTableCellViewerClass() {		
		return TransportStopDirectoryCellViewer.class;
	}

	/**
	 * Renders a cell as the stop description, or as an empty string for null.
	 */
	public static class TransportStopDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {

		public TransportStopDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
		public void setValue(Object object) {
			super.setValue(object == null ? "" : ((TransportStop)object).getDescription());
		}
	}

	public TransportStopDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public void setContentClass(Class<?> cls) {
		// Fixes the content class to TransportStop whatever is passed, which the casts below
		// depend on.
		super.setContentClass(TransportStop.class);
	}
	
	@Override
	public String objectToString(Object o) {		
		if (o == null)
			return super.objectToString(o);
		return ((TransportStop)o).getDescription();
	}
	
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value) {
		// The criteria must be a DirectoriesSearchCriteria, or the cast throws; the typed text
		// replaces any earlier description filter.
		DirectoriesSearchCriteria scxx = (DirectoriesSearchCriteria) sc;
		scxx.setDescription(value);
		return sc;
	}
	
	@SuppressWarnings("unchecked")
	public void buttonActionPerfomed() {
	    try {
	    	if (list == null)
	    		list = new DirectoryPresentation(TransportStop.class, new ObjectUIList(TransportStop.class));

	    	getFactory().newPage(TransportStop.class, DirectoryPresentation.class, list, getViewerContext(), "filterInList");
	    	// Unlike the route viewer, the value itself is passed to setSelection, including null.
	    	Object o = getValue();
	    	((ObjectUIList) list.getItems()).setSelection(o);
	    } catch (Exception e) {
	    	// Any failure is logged rather than thrown, so the field stays usable.
	    	Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation " + getPresentationClass().getName());
	    }
	}
}
