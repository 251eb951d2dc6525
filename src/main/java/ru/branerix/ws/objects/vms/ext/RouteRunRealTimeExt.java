/*
 * Adds speed read from getNddata(), which must be non-null, and returns the inherited delay
 * divided by 60: 90 becomes 1.5, and null stays null.
 */
package ru.branerix.ws.objects.vms.ext;

import ru.branerix.ws.objects.vms.RouteRunRealTime;

public class RouteRunRealTimeExt extends RouteRunRealTime {

	private static final long serialVersionUID = -8925212990544605615L;
	
	public Double getSpeed() {
		return this.getNddata().getSpeed();
	}
	
	@Override
	public Double getDelay() {
		return super.getDelay() != null ? super.getDelay()/60. : null;
	}
}
