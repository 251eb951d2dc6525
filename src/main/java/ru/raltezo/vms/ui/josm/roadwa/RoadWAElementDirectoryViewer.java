/*
 * Lets a form field pick a RoadWAElement from a directory list and shows it by name. The cell
 * viewer, objectToString and valueToString all render a RoadWAElement through getName, and
 * quick-search text goes into a RoadWAElementSearchCriteria. The button opens a RoadWAElementList
 * page in its "filterInList" view. That list is built on the first press and kept, so later
 * presses reopen the same list with its selection moved to the current value.
 */
package ru.raltezo.vms.ui.josm.roadwa;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.RoadWAElementSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadWAElement;

public class RoadWAElementDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

	/**
	 * Null until the first buttonActionPerfomed, then reused on every later press.
	 */
	RoadWAElementList list;

	public RoadWAElementDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	public Class getTableCellViewerClass() {
		return RoadWAElementDirectoryCellViewer.class;
	}
	
	public static class RoadWAElementDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {
		public RoadWAElementDirectoryCellViewer(UIFactory<T> uiFactory) {
			super(uiFactory);
		}

		@Override
		public void setValue(Object val) {
			// Any non-null cell value must be a RoadWAElement or the cast throws
			// ClassCastException.
			super.setValue(val == null ? "" : ((RoadWAElement) val).getName());
		}
	}	
	
	@Override
	public void setContentClass(Class<?> clazz) {
		// The argument is ignored, so the content class is RoadWAElement whatever the caller
		// passes.
		super.setContentClass(RoadWAElement.class);
	}
	
	@Override
	public String objectToString(Object val) {
		if(val==null)return super.objectToString(val);
		return ((RoadWAElement)val).getName();
	}
	
	/**
	 * Unlike objectToString, which hands null to the superclass, this returns an empty string for
	 * null.
	 */
	public String valueToString(Object value){
		return (value == null) ? "" : ((RoadWAElement) value).getName();	
	}	

	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc,
			String str) {
		// sc must be a RoadWAElementSearchCriteria; the same object is returned after its
		// quick-search text is set.
		RoadWAElementSearchCriteria executorSC = (RoadWAElementSearchCriteria)sc;
		executorSC.setQuickSearch(str);
		return sc;
	}	
	
	public void buttonActionPerfomed() {
		try {
			if(list==null) {
				list = new RoadWAElementList();
			}	
			getFactory().newPage(
					RoadWAElement.class,
					RoadWAElementList.class,
					list, 
					getViewerContext(),
					"filterInList");
			// The selection is set from the current value each time the page opens, after newPage
			// has run.
			Object value = getValue();
			((ObjectUIList<RoadWAElement>)list.getItems()).setSelection(value);
		} catch (Exception e) {
			// Any failure while opening the page or selecting is only logged at severe level and
			// not rethrown.
			Logger.getLogger(ExtendedDirectoryViewer.class.getName())
					.severe("Can't create directory presentation "
							+ getPresentationClass().getName());
		}
	}		
	
	
}
