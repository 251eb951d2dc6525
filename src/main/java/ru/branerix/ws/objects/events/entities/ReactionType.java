/*
 * A directory entity for reaction types, referenced by Event and AbstractEvent2Device.
 */
package ru.branerix.ws.objects.events.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class ReactionType extends Directories {

	private static final long serialVersionUID = -2041841235879718800L;
}
