/*
 * Provides a directory field for choosing a power line. The field and its table cells show a
 * PowerLineExt by its name, and typed text becomes the quick-search value of the criteria. The
 * button opens a PowerLineList in its "filterInList" view with the current value selected.
 */
package ru.raltezo.vms.ui.powerline;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.energy.PowerLineSearchCriteria;
import ru.branerix.ws.objects.energy.entities.ext.PowerLineExt;

public class PowerLineViewer<T> extends FRCAsyncDirectoryViewer<T>{	
	
	/**
	 * Created on the first button press and reused afterwards, so filter and selection state
	 * persist between openings.
	 */
	PowerLineList list;
	
	public Class getTableCellViewerClass() {
		return PowerLineViewerCellViewer.class;
	}

	public static class PowerLineViewerCellViewer<T> 
	               extends DefaultTableCellViewer<T> {

		public PowerLineViewerCellViewer(UIFactory<T> factory) {
			super(factory);
		}

		@Override
  		public void setValue(Object object) {
	  		// Null shows as an empty string; any other value must be a PowerLineExt.
	  		super.setValue(object == null ? "" : (Object)((PowerLineExt)object).getName());
		}
	}

	public PowerLineViewer(UIFactory<T> factory) {
	 super(factory);
	}

	@Override
	public void setContentClass(Class<?> cls) {
		// Ignores the argument, so the content class is always PowerLineExt.
		super.setContentClass(PowerLineExt.class);
	}

	@Override
	public String objectToString(Object o) {
		if (o == null) return super.objectToString(o);
		return  ((PowerLineExt)o).getName();
	}

  		public CommonSearchCriteria  updateSearchCriteria(
  				                     CommonSearchCriteria sc, String value) {
		// The criteria passed in must be a PowerLineSearchCriteria; the same object is returned
		// once its quick search is set.
		PowerLineSearchCriteria fronteirCrossingSearchCriteria 
		                   = (PowerLineSearchCriteria)sc;
		fronteirCrossingSearchCriteria.setQuickSearch(value);
		return sc;
	}

	public void buttonActionPerfomed() {
		try {
			if (list == null) {
				list = new PowerLineList(getViewerContext().getKeyPage());
			}			
			getFactory().newPage(PowerLineExt.class,PowerLineList.class,list,
					getViewerContext(),
					"filterInList");
			// Selects the field's current value in the opened list.
			Object o = getValue();
			((ObjectUIList)list.getItems()).setSelection(o);			
		} catch (Exception e) {
			// Any failure only logs the presentation class name; the exception itself is not
			// logged.
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe(
					"Can't create directory presentation " + getPresentationClass().getName());
		}
	}

}
