/*
 * Declares the route type directory as a JPA entity that adds nothing to the Directories base it
 * extends.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

/**
 * Вид маршрута (Справочник)
 */
@Entity
public class RouteType extends Directories
{
	private static final long	serialVersionUID	= -3181537195382025998L;
}
