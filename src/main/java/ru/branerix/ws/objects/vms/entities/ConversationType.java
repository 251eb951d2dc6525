/*
 * Directory entity adding nothing to Directories except its own serialVersionUID.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class ConversationType extends Directories {
	private static final long serialVersionUID = -1433768782778615525L;
}
