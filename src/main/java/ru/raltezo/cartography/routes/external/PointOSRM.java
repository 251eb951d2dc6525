/*
 * JAXB bean for one route point. It binds lat and lon child elements as plain strings through the
 * annotated getters, and callers do any numeric conversion.
 */
package ru.raltezo.cartography.routes.external;

import javax.xml.bind.annotation.XmlElement;

public class PointOSRM {
	
	private String nav_lat;
	private String nav_lon;
	
	@XmlElement(name = "lat")
	public String getNav_lat() {
		return nav_lat;
	}
	
	public void setNav_lat(String nav_lat) {
		this.nav_lat = nav_lat;
	}

	@XmlElement(name = "lon")
	public String getNav_lon() {
		return nav_lon;
	}
	
	public void setNav_lon(String nav_lon) {
		this.nav_lon = nav_lon;
	}

}
