/*
 * A JPA entity reusing the tuning-variable mapping unchanged. It is the element type of the
 * transient values array in AbstractEvent2Device.
 */
package ru.branerix.ws.objects.events.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;

/**
 * Значение переменной шаблона события для привязки шаблона к объекту.
 */
@Entity
public class EventTuningValue extends IntegrationTuningVar {

	private static final long serialVersionUID = 6876460482745470912L;
}
