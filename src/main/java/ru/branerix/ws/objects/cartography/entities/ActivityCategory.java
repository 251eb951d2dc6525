/*
 * JPA entity for activity categories, with only the fields Directories provides.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class ActivityCategory extends Directories
{
	private static final long serialVersionUID = 2070470130716452610L;
}
