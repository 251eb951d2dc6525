/*
 * A directory entity for event initiators with no columns beyond those it inherits.
 */
package ru.branerix.ws.objects.events.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class EventInitiator extends Directories {

	private static final long serialVersionUID = 8709797626163778761L;
}
