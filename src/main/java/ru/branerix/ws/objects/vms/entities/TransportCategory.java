/*
 * Directory entity with no state of its own beyond Directories.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class TransportCategory extends Directories {
	private static final long serialVersionUID = -1084837634844417119L;
}
