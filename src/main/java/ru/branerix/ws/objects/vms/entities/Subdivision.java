/*
 * Directory entity with no additional fields beyond those of Directories.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class Subdivision extends Directories {
	private static final long serialVersionUID = 1022366833778830628L;
}
