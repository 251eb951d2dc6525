/*
 * Directory entity that declares its own name field, exposed through getName and setName, on top
 * of Directories.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class TypeTrafficObject extends Directories {
	private static final long serialVersionUID = 627820982622309830L;

	private String name;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
