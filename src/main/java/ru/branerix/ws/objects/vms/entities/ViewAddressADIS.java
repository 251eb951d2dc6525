/*
 * Persistent address record holding country, state, region, town, street, house number and postal
 * code as separate strings, plus a latitude and longitude pair. No method joins or validates the
 * parts, so each may be null or empty on its own, and any display form has to be assembled by the
 * code that reads them.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class ViewAddressADIS extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 2249610944286608998L;

	private String countryName;
	private String stateName;
	private String regionName;
	private String townName;
	private String streetName;
	/**
	 * Kept as a String, so leading zeros and non-digit characters survive unchanged.
	 */
	private String postalCode;
	private Double lat;
	private Double lon;
	/**
	 * A String rather than a number, so values with letters or slashes fit as given.
	 */
	private String houseNum;

	public String getCountryName() {
		return countryName;
	}
	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public String getStateName() {
		return stateName;
	}
	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	public String getRegionName() {
		return regionName;
	}
	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public String getTownName() {
		return townName;
	}
	public void setTownName(String townName) {
		this.townName = townName;
	}

	public String getStreetName() {
		return streetName;
	}
	public void setStreetName(String streetName) {
		this.streetName = streetName;
	}

	public String getPostalCode() {
		return postalCode;
	}
	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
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

	public String getHouseNum() {
		return houseNum;
	}
	public void setHouseNum(String houseNum) {
		this.houseNum = houseNum;
	}
}
