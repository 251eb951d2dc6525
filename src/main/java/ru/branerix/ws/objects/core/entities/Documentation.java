/*
 * JPA entity that only inherits the id, soft-delete flag and unique key from LowlevelEntity.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;

/**
 * Документ справки.
 */
@Entity
public class Documentation extends LowlevelEntity {

	private static final long serialVersionUID = 3073496593582841626L;
}
