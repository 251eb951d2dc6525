/*
 * Directory entity with no fields beyond those of Directories.
 */
package ru.branerix.ws.objects.police.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class StatusOfTaskPoliceWarrant extends Directories {

	private static final long serialVersionUID = -4075653299580393129L;
}
