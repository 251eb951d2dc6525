/*
 * A directory entity for event importance, referenced many-to-one by Event and
 * AbstractEvent2Device.
 */
package ru.branerix.ws.objects.events.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class ImportanceEvent extends Directories {

	private static final long serialVersionUID = 2749438568638408009L;
}
