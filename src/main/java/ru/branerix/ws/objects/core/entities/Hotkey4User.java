/*
 * JPA entity with no fields beyond those it inherits from LowlevelEntity.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;

/**
 * Горячая клавиша пользователя.
 */
@Entity
public class Hotkey4User extends LowlevelEntity {

	private static final long serialVersionUID = -3284392090818110193L;
}
