/*
 * JPA entity for crossing kinds, adding no fields to Directories.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class CrossingKind extends Directories
{
	private static final long serialVersionUID = -6739393472091473654L;
}
