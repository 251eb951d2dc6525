/*
 * Directories entity subtype that adds nothing to the inherited directory fields.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class ObjectUser extends Directories
{
	private static final long serialVersionUID = 8031774980941436818L;
}
