/*
 * Persistent point with longitude, latitude and a number. The road's id is held as a raw Long in
 * road_id rather than as a mapped relation.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Stationing extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -1543569362336631069L;

	private Double lon;
	private Double lat;
	private Integer num;
	/**
	 * The accessors keep the underscore, getRoad_id and setRoad_id, so the mapped property is
	 * named road_id.
	 */
	private Long road_id;

	public Double getLon() {
		return lon;
	}
	public void setLon(Double lon) {
		this.lon = lon;
	}

	public Double getLat() {
		return lat;
	}
	public void setLat(Double lat) {
		this.lat = lat;
	}

	public Integer getNum() {
		return num;
	}
	public void setNum(Integer num) {
		this.num = num;
	}

	public Long getRoad_id() {
		return road_id;
	}
	public void setRoad_id(Long road_id) {
		this.road_id = road_id;
	}
}
