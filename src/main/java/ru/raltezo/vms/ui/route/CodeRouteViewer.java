/*
 * Lets a user pick a route in a directory field that shows and searches routes by their old ID,
 * not by name. Typed text becomes a RouteSearchCriteria filter sorted by oldID, and the table cell
 * variant renders the same old ID. The button opens a RouteList page that is reused across clicks
 * and preselects the route the field currently holds.
 */
package ru.raltezo.vms.ui.route;

import java.util.logging.Logger;

import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.RouteUI;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;

public class CodeRouteViewer<T> extends FRCAsyncDirectoryViewer<T> {
	
	RouteList list;
	
	public Class getTableCellViewerClass() {
		return CodeRouteInTableViewer.class;
	}		
	
	public static class CodeRouteInTableViewer<T> extends DefaultTableCellViewer<T>{
		public CodeRouteInTableViewer(UIFactory<T> factory) {
			super(factory);
		}
		public void setValue(Object object){
			if(object==null){
				getFactory().setComponentSize(jtf, 100, 24);
				getFactory().setTextToComponent(jtf, "");
			} else {
				// The null branch resizes the field, this branch does not; a RouteExt with a null
				// old ID shows as an empty string.
				Object oldID = ((RouteExt)object).getOldID();
				getFactory().setTextToComponent(jtf, oldID==null?"":oldID.toString());
			}
		}
	
	}

	public CodeRouteViewer(UIFactory<T> factory) {
		super(factory);
	}
	
	/**
	 * The argument is ignored and the content class is always RouteExt, which the casts in
	 * valueToString and in the cell viewer rely on.
	 */
	public void setContentClass(Class<?> contentClass){
		super.setContentClass(RouteExt.class);
	}
	
	public String valueToString(Object object){
		return ((RouteExt)object).getOldID()==null?"":((RouteExt)object).getOldID().toString();					
	}
	
	public String objectToString(Object object){
		if(object==null) return "";
		return valueToString(object);
	}
	
	/**
	 * Non-numeric input such as "12a" makes the Integer parse throw; the exception is swallowed
	 * and sc comes back without the old ID filter or the sort.
	 */
	public CommonSearchCriteria updateSearchCriteria(CommonSearchCriteria sc, String value){
		try{
			((RouteSearchCriteria)sc).setOldID(new Integer(value));

			SortObject so1=new SortObject();
			so1.setDirection(SortObject.DIRECTION_ASC);
			so1.setName("oldID");

			((RouteSearchCriteria)sc).setListSort(new SortObject[]{so1});
			return sc;
		}catch (Exception e) {
		}
		return sc;
	}
	
	public void buttonActionPerfomed(){
	try {
        // The list is built once with the current key page and reused on later clicks, so its
        // state carries over between openings.
        if(list==null)
        	list = new RouteList(getViewerContext().getKeyPage());
        getFactory().newPage(RouteExt.class, RouteList.class, list, getViewerContext(), "filterInList");
        Object obj = getValue();
        // A RouteUI carrying just the route id is passed as the selection; its other fields stay
        // unset.
        if(obj instanceof Route) {
                RouteUI t = new RouteUI();
                t.setId(((Route)obj).getId());
                ((ObjectUIList<?>) list.getItems()).setSelection(t);                        
        }
	} catch (Exception e) {
		// Any failure while building or opening the page is only logged with the presentation
		// class name; the user sees nothing.
		Logger.getLogger(ExtendedDirectoryViewer.class.getName()).severe("Can't create directory presentation "+getPresentationClass().getName());				
	}
}
}
