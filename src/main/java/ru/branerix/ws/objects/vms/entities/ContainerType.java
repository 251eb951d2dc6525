/*
 * Lookup entity with no fields of its own; all state comes from Directories.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class ContainerType extends Directories {
	private static final long serialVersionUID = 20190926090451086L;
}
