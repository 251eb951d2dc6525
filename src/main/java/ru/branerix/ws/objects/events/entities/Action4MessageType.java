/*
 * A JPA entity with no mapping of its own: every persisted column comes from the directory base
 * class.
 */
package ru.branerix.ws.objects.events.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

/**
 * Действие для типа принятого сообщения.
 */
@Entity
public class Action4MessageType extends Directories {

	private static final long serialVersionUID = 6121627755216053040L;
}
