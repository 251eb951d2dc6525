/*
 * Directory entity that adds no state of its own to Directories.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class RoadRepairStatus extends Directories {
	private static final long serialVersionUID = 594470865843743730L;
}
