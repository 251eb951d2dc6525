/*
 * JPA entity for kinds of disabled persons, adding no fields to Directories.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class DisabledPersonKind extends Directories
{
	private static final long serialVersionUID = -1535188804120573860L;
}
