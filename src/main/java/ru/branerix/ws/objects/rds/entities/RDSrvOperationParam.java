/*
 * Directory entity for operation parameters; it adds no fields.
 */
package ru.branerix.ws.objects.rds.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class RDSrvOperationParam extends Directories {

	private static final long serialVersionUID = -515035965928487092L;
}
