/*
 * JPA entity for delivered services, adding no fields to Directories.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class DeliveredServices extends Directories
{
	private static final long serialVersionUID = -5835500374862142627L;
}
