/*
 * Persistent restriction record holding three latitude/longitude pairs (pr, p1, p2), two of them
 * with an OsmId, a validity window from beginDate to endDate, a free-text description and a
 * RestrictionType. The type is a @ManyToOne reference, so many restrictions can share one
 * RestrictionType row. Every other property is a plain column.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Restriction extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -1402992111414436679L;

	/**
	 * Coordinates are Double wrappers, so a point may be stored as null. Nothing here requires the
	 * lat and lon of one point to be set together.
	 */
	private Double prLat;
	private Double prLon;
	private Double p1Lat;
	private Double p1Lon;
	/**
	 * The OsmId is a bare Long, not a relation, so no row is loaded or checked through it.
	 */
	private Long p1OsmId;
	private Double p2Lat;
	private Double p2Lon;
	private Long p2OsmId;
	/**
	 * Nothing here keeps beginDate before endDate, and either may be null.
	 */
	private Date beginDate;
	private Date endDate;
	private RestrictionType type;
	private String description;

	public Double getPrLat() {
		return prLat;
	}
	public void setPrLat(Double prLat) {
		this.prLat = prLat;
	}

	public Double getPrLon() {
		return prLon;
	}
	public void setPrLon(Double prLon) {
		this.prLon = prLon;
	}

	public Double getP1Lat() {
		return p1Lat;
	}
	public void setP1Lat(Double p1Lat) {
		this.p1Lat = p1Lat;
	}

	public Double getP1Lon() {
		return p1Lon;
	}
	public void setP1Lon(Double p1Lon) {
		this.p1Lon = p1Lon;
	}

	public Long getP1OsmId() {
		return p1OsmId;
	}
	public void setP1OsmId(Long p1OsmId) {
		this.p1OsmId = p1OsmId;
	}

	public Double getP2Lat() {
		return p2Lat;
	}
	public void setP2Lat(Double p2Lat) {
		this.p2Lat = p2Lat;
	}

	public Double getP2Lon() {
		return p2Lon;
	}
	public void setP2Lon(Double p2Lon) {
		this.p2Lon = p2Lon;
	}

	public Long getP2OsmId() {
		return p2OsmId;
	}
	public void setP2OsmId(Long p2OsmId) {
		this.p2OsmId = p2OsmId;
	}

	public Date getBeginDate() {
		return beginDate;
	}
	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}

	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	@ManyToOne
	public RestrictionType getType() {
		return type;
	}
	public void setType(RestrictionType type) {
		this.type = type;
	}

	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
}
