/*
 * Persistent named point: a name with latitude and longitude as boxed Doubles, so a station
 * without coordinates holds null rather than 0, and all values are stored unchanged.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class WeatherStation extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -916368166597162149L;

	private Double lat;
	private Double lon;
	private String name;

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

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
