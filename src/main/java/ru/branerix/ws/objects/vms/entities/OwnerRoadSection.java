/*
 * JPA entity linking one WatchArea to one RoadWA.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class OwnerRoadSection extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -3139077788430120683L;

	private WatchArea watchArea;
	private RoadWA road;

	/**
	 * Both links are many-to-one, so a watch area or a road may appear in many rows, and nothing
	 * here prevents duplicate pairs.
	 */
	@ManyToOne
	public WatchArea getWatchArea() {
		return watchArea;
	}
	public void setWatchArea(WatchArea watchArea) {
		this.watchArea = watchArea;
	}

	@ManyToOne
	public RoadWA getRoad() {
		return road;
	}
	public void setRoad(RoadWA road) {
		this.road = road;
	}
}
