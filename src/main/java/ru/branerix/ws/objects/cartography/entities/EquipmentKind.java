/*
 * JPA entity for equipment kinds, adding no fields to Directories.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class EquipmentKind extends Directories
{
	private static final long serialVersionUID = 5823969383664466394L;
}
