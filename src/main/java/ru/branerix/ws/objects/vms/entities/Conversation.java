/*
 * Directory entity with no added fields; everything it stores comes from Directories.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class Conversation extends Directories {
	private static final long serialVersionUID = 4304313122010435790L;
}
