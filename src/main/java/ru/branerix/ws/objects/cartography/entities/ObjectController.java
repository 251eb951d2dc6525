/*
 * Directories entity subtype with no fields beyond those inherited from Directories.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class ObjectController extends Directories
{
	private static final long serialVersionUID = 627561703698122148L;
}
