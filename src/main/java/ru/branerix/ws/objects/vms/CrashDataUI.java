/*
 * A serializable view row for one crash. It holds the id, when the crash happened, a description,
 * the position as latitude and longitude, and a gravity description paired with a colour value for
 * display.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.util.Date;

public class CrashDataUI implements Serializable {

	private static final long serialVersionUID = 5588264926113153894L;

	private Long id;
	private Date crashDate;
	private String description;
	/**
	 * These are boxed Doubles, so a missing coordinate is null rather than zero. A caller plotting
	 * the point must check both values.
	 */
	private Double lat;
	private Double lon;
	private String gravityOfCrashDescription;
	/**
	 * Stored as an Integer rather than a string; nothing in this class interprets the value.
	 */
	private Integer gravityOfCrashColor;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Date getCrashDate() {
		return crashDate;
	}

	public void setCrashDate(Date crashDate) {
		this.crashDate = crashDate;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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

	public String getGravityOfCrashDescription() {
		return gravityOfCrashDescription;
	}

	public void setGravityOfCrashDescription(String gravityOfCrashDescription) {
		this.gravityOfCrashDescription = gravityOfCrashDescription;
	}

	public Integer getGravityOfCrashColor() {
		return gravityOfCrashColor;
	}

	public void setGravityOfCrashColor(Integer gravityOfCrashColor) {
		this.gravityOfCrashColor = gravityOfCrashColor;
	}
}
