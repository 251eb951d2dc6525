/*
 * Directory entity that adds one nullable Integer color to the Directories base fields, in the
 * same way as DeviceParameterNames.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class GravityOfCrash extends Directories {
	private static final long serialVersionUID = 2297952781572626082L;

	private Integer color;

	public Integer getColor() {
		return color;
	}
	public void setColor(Integer color) {
		this.color = color;
	}
}
