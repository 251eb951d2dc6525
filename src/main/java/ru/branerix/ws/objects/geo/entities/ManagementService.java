/*
 * JPA entity for a directory record; it adds nothing to the fields it inherits from Directories.
 */
package ru.branerix.ws.objects.geo.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class ManagementService extends Directories {

	private static final long serialVersionUID = -5310170309119309569L;
}
