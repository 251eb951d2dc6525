/*
 * Persistent named element bound to a road by a bare Long roadId, so the road row is neither
 * joined nor loaded with it.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class RoadWAElement extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 2107990452378864734L;

	private Long roadId;
	private String name;

	public Long getRoadId() {
		return roadId;
	}
	public void setRoadId(Long roadId) {
		this.roadId = roadId;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
