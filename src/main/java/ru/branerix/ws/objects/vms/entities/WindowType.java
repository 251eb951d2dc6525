/*
 * Persistent directory entity that adds nothing to the fields it inherits from Directories.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class WindowType extends Directories {
	private static final long serialVersionUID = -1777451913342472731L;
}
