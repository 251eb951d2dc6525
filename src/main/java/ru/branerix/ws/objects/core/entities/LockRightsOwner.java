/*
 * JPA entity that inherits its id, soft-delete flag and unique key, and adds nothing.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;

/**
 * Блокировка владельца прав.
 */
@Entity
public class LockRightsOwner extends LowlevelEntity {

	private static final long serialVersionUID = 3972286585263916410L;
}
