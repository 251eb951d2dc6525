/*
 * Persistent entity with no fields of its own; all its state comes from LowlevelEntity.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;

/**
 * Владелец прав, попадающий под отключение.
 */
@Entity
public class RightsOwner2Disable extends LowlevelEntity {

	private static final long serialVersionUID = 1910971755247880789L;
}
