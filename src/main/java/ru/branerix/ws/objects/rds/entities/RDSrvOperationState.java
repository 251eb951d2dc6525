/*
 * Directory entity for operation states; it adds no fields.
 */
package ru.branerix.ws.objects.rds.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class RDSrvOperationState extends Directories {

	private static final long serialVersionUID = -6741618604512219961L;
}
