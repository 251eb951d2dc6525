/*
 * Directory entity with no fields of its own, referenced many-to-one from EmergancyCallCard as its
 * reason.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class EmergancyReason extends Directories {
	private static final long serialVersionUID = -134752432769237829L;
}
