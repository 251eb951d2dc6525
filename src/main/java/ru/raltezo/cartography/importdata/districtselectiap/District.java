/*
 * Plain holder of a district with no checks. osm_id is an Integer, so it holds values up to
 * Integer.MAX_VALUE, and the JTS geometry is kept by reference, so later edits to it show through
 * the getter.
 */
package ru.raltezo.cartography.importdata.districtselectiap;

import com.vividsolutions.jts.geom.Geometry;

/**
 * A municipal district read from an OSM boundary relation: its names, the relation id and its
 * outline.
 */
public class District {
	private String title;
	private String latin_title;
	private Integer osm_id;
	private Geometry geometry;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLatin_title() {
		return latin_title;
	}

	public void setLatin_title(String latin_title) {
		this.latin_title = latin_title;
	}

	public Integer getOsm_id() {
		return osm_id;
	}

	public void setOsm_id(Integer osm_id) {
		this.osm_id = osm_id;
	}

	public Geometry getGeometry() {
		return geometry;
	}

	public void setGeometry(Geometry geometry) {
		this.geometry = geometry;
	}
}
