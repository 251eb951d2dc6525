/*
 * Adds a selection int, an attached extended route and a geometry flag to the route UI row.
 */
package ru.branerix.ws.objects.vms.ext;

import ru.branerix.ws.objects.vms.RouteUI;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;

public class RouteUIExt extends RouteUI {

	private static final long serialVersionUID = 3486252920837097446L;

	int select = 0;
	
	private RouteExt route;

	public int getSelect() {
		return select;
	}
	public void setSelect(int select) {
		this.select = select;
	}
	
	/**
	 * Returns " + " when getAreaRouteGeom() is non-null and " - " otherwise, with the surrounding
	 * spaces included.
	 */
	public String getHasGeom() {
		if (getAreaRouteGeom() == null) {
			return " - ";
		}
		return " + ";
	}
	public RouteExt getRoute() {
		return route;
	}
	public void setRoute(RouteExt route) {
		this.route = route;
	}

}
