/*
 * JPA entity for a directory entry that extends Directories with one nullable Integer color and
 * adds no behaviour beyond its accessors.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class DeviceParameterNames extends Directories {
	private static final long serialVersionUID = 3451983683549597836L;

	private Integer color;

	public Integer getColor() {
		return color;
	}
	public void setColor(Integer color) {
		this.color = color;
	}
}
