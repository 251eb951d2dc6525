/*
 * Holds a Stationing together with a latitude/longitude pair, a length, a next number and a result
 * code, all boxed and null until set.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

import ru.branerix.ws.objects.vms.entities.Stationing;

public class StationingData implements Serializable {
	private static final long serialVersionUID = 1768969237359275673L;

	private Stationing stationing;

	private Double lat;

	private Double lon;

	private Double length;
	private Integer nextNum;

	private Integer rezult;


	public Stationing getStationing() {
		return stationing;
	}

	public void setStationing(Stationing stationing) {
		this.stationing = stationing;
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

	public Double getLength() {
		return length;
	}

	public void setLength(Double length) {
		this.length = length;
	}

	public Integer getNextNum() {
		return nextNum;
	}

	public void setNextNum(Integer nextNum) {
		this.nextNum = nextNum;
	}

	public Integer getRezult() {
		return rezult;
	}

	public void setRezult(Integer rezult) {
		this.rezult = rezult;
	}


	/**
	 * nextNum is not printed; with lat 55.0, lon 37.0, length 12.5 and rezult 1 the text begins
	 * "StationingData [lat=55.0, lon=37.0, length=12.5, rezult=1, stationing=" and continues with
	 * the Stationing's own toString, or null.
	 */
	@Override
	public String toString() {
		return "StationingData [lat=" + lat + ", lon=" + lon + ", length=" + length + ", rezult="
				+ rezult + ", stationing=" + stationing + "]";
	}

}
