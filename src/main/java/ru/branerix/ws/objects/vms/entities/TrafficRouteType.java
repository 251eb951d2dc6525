/*
 * Directory entity that adds no fields beyond the Directories ones.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class TrafficRouteType extends Directories {
	private static final long serialVersionUID = -1964575368600002447L;
}
