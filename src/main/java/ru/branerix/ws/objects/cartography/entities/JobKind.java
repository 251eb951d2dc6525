/*
 * JPA entity adding no fields to the Directories class it extends.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class JobKind extends Directories
{
	private static final long serialVersionUID = 3183409106300247225L;
}
