/*
 * A JPA entity that adds no mapped properties to the low-level entity base it extends.
 */
package ru.branerix.ws.objects.events.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntity;

@Entity
public class EventMethodValue extends LowlevelEntity {

	private static final long serialVersionUID = 1111563068264788038L;
}
