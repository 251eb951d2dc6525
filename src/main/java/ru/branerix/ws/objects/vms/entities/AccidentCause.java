/*
 * JPA entity that adds nothing to the Directories base it extends.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class AccidentCause extends Directories {
	private static final long serialVersionUID = -1582432104292485475L;
}
