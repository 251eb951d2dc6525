/*
 * Directory entity with no fields of its own beyond the inherited Directories state.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class BuildingState extends Directories {
	private static final long serialVersionUID = -1844212119361253327L;
}
