/*
 * Persistent payment row that refers to its territorial order and its road by raw Long ids rather
 * than mapped relations.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class TerritorialOrderPayment extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 575662406027509026L;

	private Long territorialOrderId;
	private Long roadId;
	/**
	 * The road name is held as this row's own string. Nothing in this class keeps it in step with
	 * the road's record.
	 */
	private String nameRoad;

	public Long getTerritorialOrderId() {
		return territorialOrderId;
	}
	public void setTerritorialOrderId(Long territorialOrderId) {
		this.territorialOrderId = territorialOrderId;
	}

	public Long getRoadId() {
		return roadId;
	}
	public void setRoadId(Long roadId) {
		this.roadId = roadId;
	}

	public String getNameRoad() {
		return nameRoad;
	}
	public void setNameRoad(String nameRoad) {
		this.nameRoad = nameRoad;
	}
}
