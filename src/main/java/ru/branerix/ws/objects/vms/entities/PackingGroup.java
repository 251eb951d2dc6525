/*
 * Directory entity for packing groups; every mapped field comes from Directories.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class PackingGroup extends Directories {
	private static final long serialVersionUID = 3046136757946320664L;
}
