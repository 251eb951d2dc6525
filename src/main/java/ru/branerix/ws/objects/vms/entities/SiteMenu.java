/*
 * Persistent directory entity that declares nothing beyond the inherited Directories state.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class SiteMenu extends Directories {
	private static final long serialVersionUID = -1723952724793333447L;
}
