/*
 * Abstract mapped superclass: not an entity itself, it adds a name column to every Directories
 * subclass entity that extends it.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.MappedSuperclass;

import ru.branerix.ws.objects.core.entities.Directories;

@MappedSuperclass
public abstract class DirectoriesWithIcon extends Directories {
	private static final long serialVersionUID = -3146384469336679745L;

	private String name;

	/**
	 * Имя файла значка.
	 */
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
