/*
 * Persistent named area with a color, a transparency value and its geometry kept as a string in
 * areageom. All are nullable columns, set and read directly.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class SownArea extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -3505802905130892313L;

	/**
	 * Stored as a plain Integer. This class checks no range for it or for transparency.
	 */
	private Integer color;
	private Integer transparency;
	private String areageom;
	private String name;

	public Integer getColor() {
		return color;
	}
	public void setColor(Integer color) {
		this.color = color;
	}

	public Integer getTransparency() {
		return transparency;
	}
	public void setTransparency(Integer transparency) {
		this.transparency = transparency;
	}

	public String getAreageom() {
		return areageom;
	}
	public void setAreageom(String areageom) {
		this.areageom = areageom;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
