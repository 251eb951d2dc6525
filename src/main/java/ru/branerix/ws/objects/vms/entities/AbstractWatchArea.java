/*
 * Mapped superclass for named areas: a geometry string areageom, a many-to-one WatchAreaType, an
 * Integer color and a name.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@MappedSuperclass
public abstract class AbstractWatchArea extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 4098575665984270408L;

	/**
	 * The geometry is kept as a String, and its format is neither parsed nor checked here.
	 */
	private String areageom;
	private WatchAreaType type;
	/**
	 * An Integer color value stored as given; this class imposes no encoding on it.
	 */
	private Integer color;
	private String name;

	public String getAreageom() {
		return areageom;
	}
	public void setAreageom(String areageom) {
		this.areageom = areageom;
	}

	@ManyToOne
	public WatchAreaType getType() {
		return type;
	}
	public void setType(WatchAreaType type) {
		this.type = type;
	}

	public Integer getColor() {
		return color;
	}
	public void setColor(Integer color) {
		this.color = color;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
