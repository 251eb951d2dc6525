/*
 * JAXB binds lat and lng as child elements through the annotated getters. Both stay text, so no
 * number format is checked.
 */
package ru.raltezo.cartography.importdata.medical.exportmo;

import javax.xml.bind.annotation.XmlElement;

/**
 * One point of a medical organisation's outline, latitude and longitude as text.
 */
public class Coordinat {

	private String lat;
	private String lng;

	@XmlElement
	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	@XmlElement
	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}
}
