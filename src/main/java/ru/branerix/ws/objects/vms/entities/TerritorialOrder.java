/*
 * Persistent order tied to a single road by a many-to-one reference to RoadWA, so many orders may
 * refer to the same road.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class TerritorialOrder extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 3642003577855359514L;

	private RoadWA road;

	@ManyToOne
	public RoadWA getRoad() {
		return road;
	}
	public void setRoad(RoadWA road) {
		this.road = road;
	}
}
