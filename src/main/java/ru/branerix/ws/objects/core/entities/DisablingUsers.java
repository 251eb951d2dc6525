/*
 * JPA entity with no fields of its own beyond those inherited from LowlevelEntity.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;

/**
 * Временное отключение пользователей.
 */
@Entity
public class DisablingUsers extends LowlevelEntity {

	private static final long serialVersionUID = -3362265533288823248L;
}
