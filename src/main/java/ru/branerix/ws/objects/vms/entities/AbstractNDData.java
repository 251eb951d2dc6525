/*
 * JPA mapped superclass that adds speed, a device ID, lat and lon to
 * LowlevelEntityWithChangerInfo; each subclass inherits these mappings and there is no shared
 * table.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.MappedSuperclass;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@MappedSuperclass
public abstract class AbstractNDData extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -3033060795756978243L;

	/**
	 * Nullable Double with no unit or range enforced here.
	 */
	private Double speed;
	private Long deviceId;
	private Double lat;
	private Double lon;

	public Double getSpeed() {
		return speed;
	}
	public void setSpeed(Double speed) {
		this.speed = speed;
	}

	public Long getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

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
}
