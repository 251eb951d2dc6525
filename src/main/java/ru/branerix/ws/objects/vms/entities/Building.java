/*
 * Directory entity describing a building by coordinates and by address parts. Every property is a
 * plain getter and setter pair with no checks, so nothing keeps the parts consistent with each
 * other.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class Building extends Directories {
	private static final long serialVersionUID = 531108300458895092L;

	/**
	 * Latitude and longitude are boxed Doubles, so an unknown position is stored as null rather
	 * than zero.
	 */
	private Double lat;
	private Double lon;
	/**
	 * The full address string is kept apart from the split parts below. Setting one never updates
	 * the others.
	 */
	private String adress;
	private String cityName;
	private String street;
	private String houseNumber;
	private String settlement;
	private String postcode;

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

	public String getAdress() {
		return adress;
	}
	public void setAdress(String adress) {
		this.adress = adress;
	}

	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getStreet() {
		return street;
	}
	public void setStreet(String street) {
		this.street = street;
	}

	public String getHouseNumber() {
		return houseNumber;
	}
	public void setHouseNumber(String houseNumber) {
		this.houseNumber = houseNumber;
	}

	public String getSettlement() {
		return settlement;
	}
	public void setSettlement(String settlement) {
		this.settlement = settlement;
	}

	public String getPostcode() {
		return postcode;
	}
	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}
}
