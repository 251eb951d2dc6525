/*
 * A directory entity for coordinate systems with no columns of its own.
 */
package ru.branerix.ws.objects.geo.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class CoordinateSystem extends Directories {

	private static final long serialVersionUID = -6685155584337012439L;
}
