/*
 * Directories entity subtype with no fields of its own; every property comes from Directories.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class LocalCoordinateSystem extends Directories
{
	private static final long serialVersionUID = 3494363727472538838L;
}
