/*
 * Directory entity with no fields of its own; all of its persisted state comes from Directories.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class CapabilitiesKinds extends Directories {
	private static final long serialVersionUID = -1054295587090133893L;
}
