/*
 * Builds a data set from the stored geometry of the route that matches the given name. It searches
 * by name, takes the first hit, reloads that route by id and passes its geometry string to
 * analysGeom.
 */
package ru.raltezo.vms.ui.route.editjosmlayer;

import java.sql.SQLException;

import org.openstreetmap.josm.data.osm.Way;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.josm.CommonDataSet;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Route;

public class RouteDataSet2 extends CommonDataSet {
	RouteWSProxy proxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);

	Route route;
	Way track;

	public RouteDataSet2(String name, String keyPage) throws SQLException {
		super(keyPage);
		RouteSearchCriteria sc = new RouteSearchCriteria();
		sc.setName(name);
		Object[] objects = proxy.getList(InitializedVariable.context, sc).getObjList();
		// With no match nothing is loaded, so the data set stays empty and route stays null.
		if (objects != null && objects.length > 0) {
			Route r = (Route) objects[0];
			route = proxy.getCurrentObject(InitializedVariable.context, r.getId());
			String geom = route.getRouteGeom();
			analysGeom(geom, false);
		}
	}


	@Override
	protected boolean saveObject(String geom) {
		return false;
	}

}
