/*
 * Directory entity with no own state, referenced by Route.routeType.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class RouteType extends Directories {
	private static final long serialVersionUID = -1741124262466844861L;
}
