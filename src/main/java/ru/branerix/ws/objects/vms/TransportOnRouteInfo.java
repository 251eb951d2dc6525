/*
 * Serializable holder for where one transport stands on a route: the stop, transport, route, run
 * and waybill-run ids and a direction, all nullable Longs with direct accessors.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class TransportOnRouteInfo implements Serializable
{
	private static final long serialVersionUID = -6464187395070097319L;
	
	private Long stopId;
	private Long transportId;
	private Long routeId;
	private Long runId;
	private Long waybillrunId;
	/**
	 * The direction is a nullable Long like the ids, with no fixed set of allowed values here.
	 */
	private Long direction;
	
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
	public Long getDirection() {
		return direction;
	}
	public void setDirection(Long direction) {
		this.direction = direction;
	}
	
	@Override
	public String toString() {
		return new StringBuilder("TransportOnRouteInfo {")
				.append("transportId = ").append(transportId)
				.append(", routeId = ").append(routeId)
				.append(", stopId = ").append(stopId)
				.append(", direction = ").append(direction)
				.append("}").toString();
	}
	
	public Long getStopId() {
		return stopId;
	}
	public void setStopId(Long stopId) {
		this.stopId = stopId;
	}
	public Long getRunId() {
		return runId;
	}
	public void setRunId(Long runId) {
		this.runId = runId;
	}
	public Long getWaybillrunId() {
		return waybillrunId;
	}
	public void setWaybillrunId(Long waybillrunId) {
		this.waybillrunId = waybillrunId;
	}
	
	
	
}
