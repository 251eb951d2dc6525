/*
 * Entity subclass of Contractor that adds an inn string, a lat and lon position and an adress
 * string; because it is a Contractor, IssuedPasswordList can use it as its customer.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

@Entity
public class IndividualContractor extends Contractor {
	private static final long serialVersionUID = -3334624005420951547L;

	/**
	 * Kept as text, so any leading zeros are preserved.
	 */
	private String inn;
	private Double lat;
	private Double lon;
	private String adress;

	public String getInn() {
		return inn;
	}
	public void setInn(String inn) {
		this.inn = inn;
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

	public String getAdress() {
		return adress;
	}
	public void setAdress(String adress) {
		this.adress = adress;
	}
}
