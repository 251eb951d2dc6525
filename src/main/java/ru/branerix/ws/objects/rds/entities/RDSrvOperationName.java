/*
 * Directory entity for operation names; it adds no fields.
 */
package ru.branerix.ws.objects.rds.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class RDSrvOperationName extends Directories {

	private static final long serialVersionUID = -7020277710590317674L;
}
