/*
 * Directory entity that adds no fields beyond the inherited Directories ones.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class DeclarationStatus extends Directories {
	private static final long serialVersionUID = 865098948629512084L;
}
