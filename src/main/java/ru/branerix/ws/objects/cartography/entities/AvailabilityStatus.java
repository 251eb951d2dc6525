/*
 * JPA entity for availability statuses, adding no fields to Directories.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class AvailabilityStatus extends Directories
{
	private static final long serialVersionUID = -6229100417491126356L;
}
