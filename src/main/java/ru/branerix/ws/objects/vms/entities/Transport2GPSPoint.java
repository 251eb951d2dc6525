/*
 * Persistent GPS point for one transport. It holds latitude and longitude as nullable Doubles, an
 * address string, a message and a many-to-one reference to the Transport.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Transport2GPSPoint extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -498681070404940835L;

	private Double lat;
	private Double lon;
	/**
	 * The property is spelled adress, as in getAdress and setAdress, so renaming the accessors
	 * changes the mapped property name.
	 */
	private String adress;
	private String message;
	private Transport transport;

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

	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}

	@ManyToOne
	public Transport getTransport() {
		return transport;
	}
	public void setTransport(Transport transport) {
		this.transport = transport;
	}
}
