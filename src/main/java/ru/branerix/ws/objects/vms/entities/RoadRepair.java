/*
 * Persistent repair area: its geometry as plain text with no parsing at this layer, and the bare
 * Long id of its road, which is not loaded with it.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class RoadRepair extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 2689583946155800838L;

	private String geomRepairArea;
	private Long roadId;

	public String getGeomRepairArea() {
		return geomRepairArea;
	}
	public void setGeomRepairArea(String geomRepairArea) {
		this.geomRepairArea = geomRepairArea;
	}

	public Long getRoadId() {
		return roadId;
	}
	public void setRoadId(Long roadId) {
		this.roadId = roadId;
	}
}
