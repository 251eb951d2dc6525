/*
 * Directory entity with no properties of its own; its state is entirely inherited from
 * Directories.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class CriteriaFields extends Directories {
	private static final long serialVersionUID = 1839027571187093044L;
}
