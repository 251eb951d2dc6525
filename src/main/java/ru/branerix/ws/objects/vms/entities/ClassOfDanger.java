/*
 * Directory entity with no own properties; its values come entirely from the inherited Directories
 * fields.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class ClassOfDanger extends Directories {
	private static final long serialVersionUID = -933761982970145609L;
}
