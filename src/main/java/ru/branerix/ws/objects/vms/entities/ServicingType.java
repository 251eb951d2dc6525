/*
 * Persistent directory entity that adds no state to what Directories provides.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class ServicingType extends Directories {
	private static final long serialVersionUID = -1524396170925418479L;
}
