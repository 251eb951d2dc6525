/*
 * Directories entity subtype with no fields beyond those inherited from Directories.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class ObjectPurposes extends Directories
{
	private static final long serialVersionUID = 7986514815112321996L;
}
