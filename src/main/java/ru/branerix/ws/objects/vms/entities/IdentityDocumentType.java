/*
 * Directory entity with no fields of its own beyond the Directories base mapping.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class IdentityDocumentType extends Directories {
	private static final long serialVersionUID = 3774461244040173134L;
}
