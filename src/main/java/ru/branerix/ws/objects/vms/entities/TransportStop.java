/*
 * Directory entity that adds no fields beyond the inherited Directories state.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class TransportStop extends Directories {
	private static final long serialVersionUID = 2543722408127815250L;
}
