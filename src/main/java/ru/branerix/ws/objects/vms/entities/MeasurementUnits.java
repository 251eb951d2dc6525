/*
 * Directory entity for measurement units; it inherits every mapped field from Directories.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class MeasurementUnits extends Directories {
	private static final long serialVersionUID = 1903352312245598846L;
}
