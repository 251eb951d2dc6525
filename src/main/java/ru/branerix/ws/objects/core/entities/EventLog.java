/*
 * JPA entity that inherits everything from LowlevelEntity and declares no fields.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;

/**
 * Запись журнала событий.
 */
@Entity
public class EventLog extends LowlevelEntity {

	private static final long serialVersionUID = -1173281745992950228L;
}
