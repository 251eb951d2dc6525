/*
 * A JPA entity that adds no mapped properties to the low-level entity base.
 */
package ru.branerix.ws.objects.events.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntity;

@Entity
public class EventTuning extends LowlevelEntity {

	private static final long serialVersionUID = -2839730222819266293L;
}
