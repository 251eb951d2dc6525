/*
 * Persistent route element holding a point (lat, lon), its num, an Integer type code, a time, a
 * length, a speed, an area geometry as text and the bare Long id of a checkpoint, which is not
 * loaded with it.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class RouteElement extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 3051932177859954012L;

	private Double lat;
	private Double lon;
	private Integer num;
	/**
	 * type is a plain Integer, not a reference to RouteElementType, so no directory row is loaded
	 * or checked through it.
	 */
	private Integer type;
	/**
	 * A Long, not a Date; nothing here fixes its unit or epoch.
	 */
	private Long time;
	private Double length;
	private String areaGeom;
	private Double speed;
	private Long checkpoint_id;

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

	public Integer getNum() {
		return num;
	}
	public void setNum(Integer num) {
		this.num = num;
	}

	public Integer getType() {
		return type;
	}
	public void setType(Integer type) {
		this.type = type;
	}

	public Long getTime() {
		return time;
	}
	public void setTime(Long time) {
		this.time = time;
	}

	public Double getLength() {
		return length;
	}
	public void setLength(Double length) {
		this.length = length;
	}

	public String getAreaGeom() {
		return areaGeom;
	}
	public void setAreaGeom(String areaGeom) {
		this.areaGeom = areaGeom;
	}

	public Double getSpeed() {
		return speed;
	}
	public void setSpeed(Double speed) {
		this.speed = speed;
	}

	public Long getCheckpoint_id() {
		return checkpoint_id;
	}
	public void setCheckpoint_id(Long checkpoint_id) {
		this.checkpoint_id = checkpoint_id;
	}
}
