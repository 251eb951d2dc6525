/*
 * Builds the route array for a waybill calendar when OK is pressed in a route picker. getObject
 * copies the grandparent panel into its object. If that object is a WaybillCalendar, it returns
 * the existing routes followed by full routes loaded by id for newly selected rows, dropping
 * selections already present. With nothing selected it returns the calendar's current routes; for
 * any other object, or none, it returns null.
 */
package ru.raltezo.vms.ui.route;

import java.util.List;
import java.util.Objects;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.ws.objects.vms.RouteUI;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.WaybillCalendar;

public class OKSelectedRoute extends PanelContext.OKButton {
    
	public void actionPerformed(Object object) {
    	super.actionPerformed(object);
    }
	
	public Object getObject(){
		getContext()
				.getParentContext().getParentContext().getPanel()
				.updateMainObject();
		Object obj = getContext()
				.getParentContext().getParentContext().getObject();
		if(obj == null){
			return null;
		}
		if (obj instanceof WaybillCalendar) {
			List<?> listObject = getContext().getPanel().getSelectedItems();
			if(listObject != null && listObject.size() != 0) {
				int newSize = 0;
				int oldSize = 0;
				int j = 0;
				int i = 0;
				if (((WaybillCalendar) obj).getRoutes() != null) {
					oldSize = ((WaybillCalendar) obj).getRoutes().length;

					// drop selected routes that are already in the calendar
					j = 0;
					while(j < listObject.size()) {
						// Linear search for a calendar route with the same id, compared by
						// value.
						for(i = 0; i < oldSize && 
								!Objects.equals(((RouteUI)listObject.get(j)).getId(), ((WaybillCalendar) obj).getRoutes()[i].getId()); 
								i++) {
						}
						if (i < oldSize && 
								Objects.equals(((RouteUI)listObject.get(j)).getId(), ((WaybillCalendar) obj).getRoutes()[i].getId())) {
							// j is not advanced after a removal, so the row that moves into
							// position j is checked next.
							listObject.remove(j);
							continue;
						}
						j++;
					}
				}
				// Example: 3 existing routes and 2 remaining selections give an array of 5, with
				// existing routes at 0 to 2 and loaded ones at 3 and 4.
				newSize = listObject.size() + oldSize;
				Route[] routeList = new Route[newSize];
				for(i=0;i < oldSize; i++) {
					routeList[i] = ((WaybillCalendar) obj).getRoutes()[i]; 
				}
				RouteWSProxy proxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);
				for(i=0;i < listObject.size(); i++) {
					routeList[i+oldSize] = (Route) proxy._universalGetCurrentObject(InitializedVariable.context, ((RouteUI)listObject.get(i)).getId());
				}
				return routeList;
			} else {
				return ((WaybillCalendar) obj).getRoutes();
			}
		}
		
		return null;
	}
    
}
