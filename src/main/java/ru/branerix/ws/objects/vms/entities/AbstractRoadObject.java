/*
 * JPA mapped superclass that gives its subclasses a lat/lon point and a roadId, on top of
 * LowlevelEntityWithChangerInfo.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.MappedSuperclass;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@MappedSuperclass
public abstract class AbstractRoadObject extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -506180871080090549L;

	private Double lat;
	private Double lon;
	/**
	 * A plain Long ID rather than a relation, so no road entity is ever loaded through this
	 * property.
	 */
	private Long roadId;

	public Double getLat() {
		return lat;
	}
	public void setLat(Double lat) {
		this.lat = lat;
	}

	public Double getLon() {
		return lon;
	}
	public void setLon(Double lon) {
		this.lon = lon;
	}

	public Long getRoadId() {
		return roadId;
	}
	public void setRoadId(Long roadId) {
		this.roadId = roadId;
	}
}
