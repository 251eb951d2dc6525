/*
 * Directory entity with no fields of its own, used as the many-to-one type of a FuelOperation.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class FuelOperationType extends Directories {
	private static final long serialVersionUID = 2993402560354581738L;
}
