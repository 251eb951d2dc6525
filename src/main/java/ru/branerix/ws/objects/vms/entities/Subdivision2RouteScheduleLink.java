/*
 * Persistent link that ties a Subdivision to a Route and a RunScheduleType through three
 * many-to-one references. Any referenced row may be shared by many links.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Subdivision2RouteScheduleLink extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -2348213908365984695L;

	private Route route;
	private RunScheduleType rsType;
	private Subdivision subdivision;

	@ManyToOne
	public Route getRoute() {
		return route;
	}
	public void setRoute(Route route) {
		this.route = route;
	}

	/**
	 * The mapped property is named rsType after this getter, and it points to a RunScheduleType
	 * row.
	 */
	@ManyToOne
	public RunScheduleType getRsType() {
		return rsType;
	}
	public void setRsType(RunScheduleType rsType) {
		this.rsType = rsType;
	}

	@ManyToOne
	public Subdivision getSubdivision() {
		return subdivision;
	}
	public void setSubdivision(Subdivision subdivision) {
		this.subdivision = subdivision;
	}
}
