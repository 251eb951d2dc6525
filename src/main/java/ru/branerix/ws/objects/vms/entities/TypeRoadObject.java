/*
 * Directory entity that declares its own name field, read and written through getName and setName,
 * on top of Directories.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class TypeRoadObject extends Directories {
	private static final long serialVersionUID = 471085538850568556L;

	private String name;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
