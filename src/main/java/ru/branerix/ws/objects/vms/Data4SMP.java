/*
 * A serializable pair of a transport id and a route id. Both are nullable Longs that start null
 * and are set independently.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class Data4SMP implements Serializable {

	private static final long serialVersionUID = 7527523750256715364L;

	private Long transportId;
	private Long routeId;

	public Long getTransportId() {
		return transportId;
	}

	public void setTransportId(Long transportId) {
		this.transportId = transportId;
	}

	public Long getRouteId() {
		return routeId;
	}

	public void setRouteId(Long routeId) {
		this.routeId = routeId;
	}
}
