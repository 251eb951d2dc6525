/*
 * JPA entity for a task given to a unit. It has many-to-one links to its PoliceTaskType, its
 * Incident kind and its PoliceTaskExec state. It also holds free-text description and source
 * strings, a start and end time, and an optional position given as latitude and longitude. Every
 * value is stored as given, and no setter cross-checks another.
 */
package ru.branerix.ws.objects.police.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

/**
 * Задание наряду.
 */
@Entity
public class PoliceTask extends LowlevelEntityWithChangerInfo {

	private static final long serialVersionUID = 5624624752105304409L;

	private PoliceTaskType type;
	private Incident incident;
	private PoliceTaskExec exec;
	private String description;
	private String source;
	/**
	 * Either bound may be null, and nothing here checks that startAt precedes endAt.
	 */
	private Date startAt;
	private Date endAt;
	/**
	 * These are boxed Doubles, so a task may have no position. Lat and lon are set independently,
	 * and nothing requires both to be present or checks their range.
	 */
	private Double lat;
	private Double lon;

	@ManyToOne
	public PoliceTaskType getType() {
		return type;
	}
	public void setType(PoliceTaskType type) {
		this.type = type;
	}
	@ManyToOne
	public Incident getIncident() {
		return incident;
	}
	public void setIncident(Incident incident) {
		this.incident = incident;
	}
	@ManyToOne
	public PoliceTaskExec getExec() {
		return exec;
	}
	public void setExec(PoliceTaskExec exec) {
		this.exec = exec;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public Date getStartAt() {
		return startAt;
	}
	public void setStartAt(Date startAt) {
		this.startAt = startAt;
	}
	public Date getEndAt() {
		return endAt;
	}
	public void setEndAt(Date endAt) {
		this.endAt = endAt;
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
}
