/*
 * Serializable record that links a route to an arrival time and a delay in seconds, with plain
 * accessors and a toString for logging.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.util.Date;

import ru.branerix.ws.objects.vms.entities.Route;

public class TransportArrivalTime implements Serializable
{
	private static final long serialVersionUID = 3206197397667923530L;
	
	/**
	 * Serializing this object also writes the Route, so that only succeeds if the Route instance
	 * is itself serializable.
	 */
	private Route route;
	private Date arrivalTime;
	/**
	 * A primitive long, so it defaults to 0 and an unset delay cannot be told apart from a zero
	 * delay.
	 */
	private long delaySeconds;
	
	public Route getRoute() {
		return route;
	}
	public void setRoute(Route route) {
		this.route = route;
	}
	public Date getArrivalTime() {
		return arrivalTime;
	}
	public void setArrivalTime(Date arrivalTime) {
		this.arrivalTime = arrivalTime;
	}
	@Override
	public String toString() {
		return new StringBuilder("TransportArrivalTime {")
				.append("route = ").append(route)
				.append(", arrivalTime = ").append(arrivalTime)
				.append("}").toString();
	}
	
	public long getDelaySeconds() {
		return delaySeconds;
	}
	public void setDelaySeconds(long delaySeconds) {
		this.delaySeconds = delaySeconds;
	}
	
	
	
}
