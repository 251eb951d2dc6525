/*
 * Directory entity that declares no fields beyond the Directories ones.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class Subsystem extends Directories {
	private static final long serialVersionUID = 1159943380323145540L;
}
