/*
 * Directories entity subtype that declares no state beyond the inherited directory fields.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class ObjectPathInform extends Directories
{
	private static final long serialVersionUID = 2007376905693181056L;
}
