/*
 * JPA entity adding nothing to Directories; RoadWA refers to it through roadwaStatus.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class RoadStatus extends Directories {

	private static final long serialVersionUID = -478409503656314937L;

}
