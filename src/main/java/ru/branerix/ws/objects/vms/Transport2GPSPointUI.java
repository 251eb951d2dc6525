/*
 * A serializable bean with Double lat and lon and two strings, adress and message, each read and
 * written only through its own getter and setter, with null defaults.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;

public class Transport2GPSPointUI implements Serializable {

	private static final long serialVersionUID = -4328750892085078880L;

	private Double lat;
	private Double lon;
	private String adress;
	private String message;

	public Double getLat() {
		return lat;
	}

	/**
	 * No coordinate range is enforced; any Double or null is stored.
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

	public String getAdress() {
		return adress;
	}

	public void setAdress(String adress) {
		this.adress = adress;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
