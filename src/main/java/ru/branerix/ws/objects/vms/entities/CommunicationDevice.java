/*
 * Directory entity that inherits all of its persisted fields from Directories and adds none.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class CommunicationDevice extends Directories {
	private static final long serialVersionUID = -1043728751767208399L;
}
