/*
 * Adds a single route id array, null until set, to CommonSearchCriteria through one getter and
 * setter.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class RouteElementSearchCriteria extends CommonSearchCriteria {

	private Long[] routeIdList;

	public Long[] getRouteIdList() {
		return routeIdList;
	}

	public void setRouteIdList(Long[] routeIdList) {
		this.routeIdList = routeIdList;
	}
}
