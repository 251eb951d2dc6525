/*
 * Persistent directory entity; every field comes from Directories and none is added.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class WindDirection extends Directories {
	private static final long serialVersionUID = 3437213644039776610L;
}
