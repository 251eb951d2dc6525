/*
 * A picker field for roads that shows a road by its name, filters the directory search by typed
 * name and always works with the RoadWAExt content class. Its button opens a RoadList page in the
 * "filterInList" view and preselects the road the field currently holds, whether that is a RoadWA
 * or a bare Long id.
 */
package ru.raltezo.vms.ui.roads;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.RoadWASearchCriteria;
import ru.branerix.ws.objects.vms.RoadWAUI;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.ext.RoadWAExt;

public class RoadDirectoryViewer<T> extends FRCAsyncDirectoryViewer<T> {

	

	public Class getTableCellViewerClass() {
		return RoadDirectoryCellViewer.class;
	}
	
	public static class RoadDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {

		public RoadDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}
		
		public void setValue(Object object) {
			// A null value is shown as an empty string; any other value is cast to RoadWA, so a
			// value of another type throws ClassCastException here.
			super.setValue(object==null?"":((RoadWA)object).getName());
		}	
		
	}

	protected RoadList list;

	public RoadDirectoryViewer(UIFactory<T> factory) {
		super(factory);
	}
	
	/**
	 * The criteria object must be a RoadWASearchCriteria; it is changed in place and the same
	 * instance is returned.
	 */
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc,String value){
		((RoadWASearchCriteria)sc).setName(value);
		return sc;
	}
	
	public void setContentClass(Class<?> cls) {
		// The argument is ignored, so the content class stays RoadWAExt whatever the caller
		// passes.
		super.setContentClass(RoadWAExt.class);
	}
	
    public String objectToString(Object o) {
    	
    	if (o == null) {
    		return super.objectToString(o);
    	}
        return ((RoadWA)o).getName();
    }
	
	
	// Opens the road list for picking and preselects the current value in it
	public void buttonActionPerfomed() {
		try 
		{
			// The list is built on the first press and reused on later presses, so it keeps the
			// key page it was created with.
			if (list == null) 
				list = new RoadList(getViewerContext().getKeyPage());			
		
			getFactory().newPage(RoadWA.class, RoadList.class,  list, getViewerContext(),"filterInList");
			Object o = getValue();
			// Only the id is copied into a fresh RoadWAUI for the selection; values of any other
			// type leave the selection as the list had it.
			if (o instanceof RoadWA) {
				RoadWAUI t = new RoadWAUI();
				t.setId(((RoadWA)o).getId());
				((ObjectUIList) list.getItems()).setSelection(t);				
			} else if (o instanceof Long) {
				RoadWAUI t = new RoadWAUI();
				t.setId((Long)o);
				((ObjectUIList) list.getItems()).setSelection(t);
			}

		} 
		catch (Exception e) 
		{
			// Any failure while building or preselecting, including a bad cast, is logged as
			// severe under the ExtendedDirectoryViewer logger and not rethrown.
			Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation "+ getPresentationClass().getName());
		}
	}
}
