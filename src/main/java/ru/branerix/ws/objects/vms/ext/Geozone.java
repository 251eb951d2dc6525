/*
 * Serializable holder of one zone: a sourceId, a name, a description and its geometry. Every field
 * is set and read through plain accessors with no checks or defaults.
 */
package ru.branerix.ws.objects.vms.ext;

import java.io.Serializable;

public class Geozone implements Serializable {

	private static final long serialVersionUID = -1929939775478374616L;

	private Long sourceId;
	private String name;
	private String description;
	/**
	 * Kept as a String and never parsed here.
	 */
	private String geom;

	public Long getSourceId() {
		return sourceId;
	}

	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getGeom() {
		return geom;
	}

	public void setGeom(String geom) {
		this.geom = geom;
	}
}
