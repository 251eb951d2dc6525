/*
 * A serializable parameter pair: a Long array routeIdList and a Double deltaInMeters.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class RouteWatchAreaParams implements Serializable {

	private static final long serialVersionUID = 2148264946707234242L;

	private Long[] routeIdList;
	private Double deltaInMeters;

	public Long[] getRouteIdList() {
		return routeIdList;
	}

	public void setRouteIdList(Long[] routeIdList) {
		this.routeIdList = routeIdList;
	}

	public Double getDeltaInMeters() {
		return deltaInMeters;
	}

	/**
	 * Any Double is accepted, including null, negative values or NaN; nothing here checks the
	 * range.
	 */
	public void setDeltaInMeters(Double deltaInMeters) {
		this.deltaInMeters = deltaInMeters;
	}
}
