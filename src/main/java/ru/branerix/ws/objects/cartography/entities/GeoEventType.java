/*
 * JPA entity adding no fields to the Directories class it extends.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class GeoEventType extends Directories
{
	private static final long serialVersionUID = 7095360739895861757L;
}
