/*
 * Declares the servicing kind directory as a JPA entity adding nothing to its Directories base.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

/**
 * Вид обслуживания (Справочник)
 */
@Entity
public class ServicingKind extends Directories
{
	private static final long	serialVersionUID	= 5626419338770697930L;
}
