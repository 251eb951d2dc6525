/*
 * Persistent link row tying a string codevirt to a Route and a RunScheduleType, both mapped
 * many-to-one, so one route or schedule type can carry many codes.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class VirtCode2RouteScheduleLink extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -1394970230589174345L;

	private Route route;
	private RunScheduleType rsType;
	private String codevirt;

	@ManyToOne
	public Route getRoute() {
		return route;
	}
	public void setRoute(Route route) {
		this.route = route;
	}

	@ManyToOne
	public RunScheduleType getRsType() {
		return rsType;
	}
	public void setRsType(RunScheduleType rsType) {
		this.rsType = rsType;
	}

	/**
	 * Plain string; nothing here checks it for uniqueness per route or schedule type.
	 */
	public String getCodevirt() {
		return codevirt;
	}
	public void setCodevirt(String codevirt) {
		this.codevirt = codevirt;
	}
}
