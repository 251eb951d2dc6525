/*
 * JPA entity for a point that has both a geometry string and separate latitude and longitude, plus
 * an Integer radius and naming fields. Nothing here keeps geom and the coordinates in step.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class CheckPoint extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -2648931970757407437L;

	/**
	 * The geometry is stored as plain text, and its format is not checked here.
	 */
	private String geom;
	private Double lat;
	private Double lon;
	private String shortName;
	/**
	 * The radius is a boxed Integer, so it may be null. Unboxing a null radius for arithmetic
	 * throws NullPointerException, so callers must check it first.
	 */
	private Integer radius;
	private String name;
	private String code;
	private String description;

	public String getGeom() {
		return geom;
	}
	public void setGeom(String geom) {
		this.geom = geom;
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

	public String getShortName() {
		return shortName;
	}
	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public Integer getRadius() {
		return radius;
	}
	public void setRadius(Integer radius) {
		this.radius = radius;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
}
