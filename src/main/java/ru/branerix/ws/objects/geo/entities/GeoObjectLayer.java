/*
 * A directory entity for geo object layers that adds no columns to its base.
 */
package ru.branerix.ws.objects.geo.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class GeoObjectLayer extends Directories {

	private static final long serialVersionUID = -8799687615443762130L;
}
