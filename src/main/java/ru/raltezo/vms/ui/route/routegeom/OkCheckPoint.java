/*
 * When the confirmed object is a CheckPoint, it is reloaded by id through the web service proxy,
 * and its position and the reloaded object are passed to the RouteGeomBuilder held two context
 * levels above this one; other objects are ignored.
 */
package ru.raltezo.vms.ui.route.routegeom;

import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.CheckPointWSProxy;
import ru.branerix.ws.objects.vms.entities.CheckPoint;

public class OkCheckPoint extends OKDirectoryList {
	CheckPointWSProxy proxy = (CheckPointWSProxy) CurrentProxyFactory.getProxy(CheckPoint.class);
	public void update(Object update) {
		Object o=this.getObject();
		if(o instanceof CheckPoint){
			CheckPoint p=(CheckPoint)o;
			p=proxy.getCurrentObject(InitializedVariable.context, p.getId());
			GeoPosition p1 = new GeoPosition(p
					.getLat(), p
					.getLon());
			((RouteGeomBuilder)(this.getContext()
			.getParentContext()
			.getParentContext().getObject())).addState(p1, 


								(this.getContext()
								.getParentContext())
								.getParentContext(), true, p);

		}
	}
	
}
