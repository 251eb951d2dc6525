/*
 * JPA entity that inherits its id, soft-delete flag and unique key from LowlevelEntity and adds
 * nothing.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;

/**
 * Связь приложения с рабочим местом.
 */
@Entity
public class App2WorkPlace extends LowlevelEntity {

	private static final long serialVersionUID = 1910253963830040962L;
}
