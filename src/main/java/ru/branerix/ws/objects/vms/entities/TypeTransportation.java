/*
 * Persistent directory entity adding no state beyond what Directories provides.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class TypeTransportation extends Directories {
	private static final long serialVersionUID = 1903092179582647786L;
}
