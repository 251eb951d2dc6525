/*
 * Directory entity carrying only the Directories base fields and its own serial id.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class FuelType extends Directories {
	private static final long serialVersionUID = -2055489604879579079L;
}
