/*
 * MapEntryKey entity subtype adding no fields, so it holds only the inherited key and name.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

@Entity
public class MapEntryKeyDateRange extends MapEntryKey
{
	private static final long serialVersionUID = -6916187388564241720L;
}
