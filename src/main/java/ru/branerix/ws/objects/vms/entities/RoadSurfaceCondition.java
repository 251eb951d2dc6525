/*
 * Directory entity with no state beyond what Directories provides.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class RoadSurfaceCondition extends Directories {
	private static final long serialVersionUID = 41454758517228032L;
}
