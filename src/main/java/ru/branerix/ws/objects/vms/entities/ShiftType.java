/*
 * Directory entity with no fields of its own beyond those of Directories.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class ShiftType extends Directories {
	private static final long serialVersionUID = -3937539925431601567L;
}
