/*
 * A serializable bean with a Long id, code and name strings, Double lat and lon, and two
 * direction-name strings, each behind one getter and setter. No method relates the fields, so
 * coordinates are not range-checked and either one may be null.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class StationAsuddUI implements Serializable {

	private static final long serialVersionUID = 5294976983126830695L;

	private Long id;
	private String code;
	private String name;
	private Double lat;
	private Double lon;
	private String directionNameA;
	private String directionNameB;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Double getLat() {
		return lat;
	}

	/**
	 * Any Double is accepted, including null or values outside the latitude range, such as 200.0.
	 */
	public void setLat(Double lat) {
		this.lat = lat;
	}

	public Double getLon() {
		return lon;
	}

	public void setLon(Double lon) {
		this.lon = lon;
	}

	public String getDirectionNameA() {
		return directionNameA;
	}

	public void setDirectionNameA(String directionNameA) {
		this.directionNameA = directionNameA;
	}

	public String getDirectionNameB() {
		return directionNameB;
	}

	public void setDirectionNameB(String directionNameB) {
		this.directionNameB = directionNameB;
	}
}
