/*
 * Persistent directory entity that inherits all its fields from Directories and adds none.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class WarrantyPeriod extends Directories {
	private static final long serialVersionUID = 2537176415149309132L;
}
