/*
 * Persistent maintenance period for one road: startAt and endAt columns plus a @ManyToOne
 * reference to a RoadWA row.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class RoadMaintenance extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -555177500962397247L;

	/**
	 * Nothing here keeps startAt before endAt or requires either to be set.
	 */
	private Date endAt;
	private Date startAt;
	private RoadWA road;

	public Date getEndAt() {
		return endAt;
	}
	public void setEndAt(Date endAt) {
		this.endAt = endAt;
	}

	public Date getStartAt() {
		return startAt;
	}
	public void setStartAt(Date startAt) {
		this.startAt = startAt;
	}

	@ManyToOne
	public RoadWA getRoad() {
		return road;
	}
	public void setRoad(RoadWA road) {
		this.road = road;
	}
}
