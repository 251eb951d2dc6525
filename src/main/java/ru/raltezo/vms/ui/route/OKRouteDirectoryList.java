/*
 * Supplies the OK result of a route list: the full route for the first selected row, loaded
 * through the route web-service proxy by that row's id.
 */
package ru.raltezo.vms.ui.route;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.ws.objects.vms.RouteUI;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;

public class OKRouteDirectoryList extends PanelContext.OKButton {
    
    public Object getObject() {
    	List<?> l = getContext().getPanel().getSelectedItems();
        RouteExt route = null;
        // Only the first selected row is used; with no selection, null is returned and no service
        // call is made.
        if (l != null && l.size() > 0) {
        	RouteWSProxy proxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);
    		route = (RouteExt) proxy._universalGetCurrentObject(InitializedVariable.context, ((RouteUI)l.get(0)).getId());
        }
        return route;
    }
}
