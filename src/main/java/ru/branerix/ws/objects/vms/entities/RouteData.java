/*
 * Persistent position sample with lat, lon, alt, hdop and speed as Double columns, plus a
 * @Transient array of NoteRoute. Every reading is a wrapper, so a sample may lack any of them. The
 * notes are neither saved nor loaded with the row.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class RouteData extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -355934412741503255L;

	private NoteRoute[] notes;
	private Double alt;
	private Double hdop;
	private Double lat;
	private Double lon;
	private Double speed;

	@Transient
	public NoteRoute[] getNotes() {
		return notes;
	}
	public void setNotes(NoteRoute[] notes) {
		this.notes = notes;
	}

	public Double getAlt() {
		return alt;
	}
	public void setAlt(Double alt) {
		this.alt = alt;
	}

	public Double getHdop() {
		return hdop;
	}
	public void setHdop(Double hdop) {
		this.hdop = hdop;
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

	public Double getSpeed() {
		return speed;
	}
	public void setSpeed(Double speed) {
		this.speed = speed;
	}
}
