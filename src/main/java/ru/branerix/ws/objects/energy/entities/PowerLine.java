/*
 * Power line with a name, a geometry string, a length and change audit info inherited from
 * LowlevelEntityWithChangerInfo. geom is kept as a plain string whose format is not checked here.
 * The supports sit in a transient items array, so they are carried on the object but not saved
 * with it.
 */
package ru.branerix.ws.objects.energy.entities;

import javax.persistence.Entity;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

/**
 * Линия электропередачи.
 */
@Entity
public class PowerLine extends LowlevelEntityWithChangerInfo {

	private static final long serialVersionUID = -1799592225240795167L;

	private String name;
	private String geom;
	private Double length;
	private PowerLineItems[] items;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getGeom() {
		return geom;
	}
	public void setGeom(String geom) {
		this.geom = geom;
	}
	public Double getLength() {
		return length;
	}
	public void setLength(Double length) {
		this.length = length;
	}
	@Transient
	public PowerLineItems[] getItems() {
		return items;
	}
	public void setItems(PowerLineItems[] items) {
		this.items = items;
	}
}
