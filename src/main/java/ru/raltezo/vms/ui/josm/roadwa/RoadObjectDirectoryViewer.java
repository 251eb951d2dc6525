/*
 * Lets a form field pick a RoadObject from a directory list and shows it by name. The cell viewer,
 * objectToString and valueToString all render a RoadObject through getName, and quick-search text
 * goes into a RoadObjectSearchCriteria. The button opens a RoadObjectList page in its
 * "filterInList" view; that list is built on the first press and kept, so later presses reopen the
 * same list with its selection moved to the current value.
 */
package ru.raltezo.vms.ui.josm.roadwa;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.RoadObjectSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadObject;

public class RoadObjectDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

	/**
	 * Null until the first buttonActionPerfomed, then reused on every later press.
	 */
	RoadObjectList list;

	public RoadObjectDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}

	
	public Class getTableCellViewerClass() {
		return RoadObjectDirectoryCellViewer.class;
	}
	
	public static class RoadObjectDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {
		public RoadObjectDirectoryCellViewer(UIFactory<T> uiFactory) {
			super(uiFactory);
		}

		@Override
		public void setValue(Object val) {
			// Any non-null cell value must be a RoadObject or the cast throws ClassCastException.
			super.setValue(val == null ? "" : ((RoadObject) val).getName());
		}
	}
	
	@Override
	public void setContentClass(Class<?> clazz) {
		// The argument is ignored, so the content class is RoadObject whatever the caller passes.
		super.setContentClass(RoadObject.class);
	}
		
	@Override
	public String objectToString(Object val){
		if(val==null)return super.objectToString(val);
		return ((RoadObject)val).getName();
	}
	
	/**
	 * Unlike objectToString, which hands null to the superclass, this returns an empty string for
	 * null.
	 */
	public String valueToString(Object value){
		return (value == null) ? "" : ((RoadObject) value).getName();	
	}
	
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc,
			String str) {
		// sc must be a RoadObjectSearchCriteria; the same object is returned after its
		// quick-search text is set.
		RoadObjectSearchCriteria roSC = (RoadObjectSearchCriteria)sc;
		roSC.setQuickSearch(str);
		return sc;
	}	
	
	public void buttonActionPerfomed() {
		try {
			if(list==null) {
				list = new RoadObjectList();
			}	
			getFactory().newPage(
					RoadObject.class,
					RoadObjectList.class,
					list, 
					getViewerContext(),
					"filterInList");
			// getValue is read after newPage, and the ObjectUIList selection is set from it each
			// time the page opens.
			Object value = getValue();
			((ObjectUIList<RoadObject>)list.getItems()).setSelection(value);
		} catch (Exception e) {
			// Any failure while opening the page or selecting is only logged at severe level and
			// not rethrown.
			Logger.getLogger(ExtendedDirectoryViewer.class.getName())
					.severe("Can't create directory presentation "
							+ getPresentationClass().getName());
		}
	}		

}
