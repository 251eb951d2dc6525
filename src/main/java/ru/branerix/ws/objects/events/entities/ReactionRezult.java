/*
 * A directory entity for reaction results, referenced many-to-one by Event.
 */
package ru.branerix.ws.objects.events.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class ReactionRezult extends Directories {

	private static final long serialVersionUID = -8524866440397676677L;
}
