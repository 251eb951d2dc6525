/*
 * JPA entity adding no fields to the Directories class it extends.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class ImageCategory extends Directories
{
	private static final long serialVersionUID = -508514733461100467L;
}
