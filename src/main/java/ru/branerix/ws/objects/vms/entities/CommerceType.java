/*
 * Directory entity that declares no properties of its own beyond those in Directories.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class CommerceType extends Directories {
	private static final long serialVersionUID = 3484973474963482338L;
}
