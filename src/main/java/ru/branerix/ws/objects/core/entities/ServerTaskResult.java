/*
 * Persistent entity that inherits all its state from LowlevelEntity and declares no fields.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;

/**
 * Результат серверной задачи.
 */
@Entity
public class ServerTaskResult extends LowlevelEntity {

	private static final long serialVersionUID = -2586332164308256906L;
}
