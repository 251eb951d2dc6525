/*
 * A directory entity for update frequencies that adds no columns to its base.
 */
package ru.branerix.ws.objects.geo.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class FrequencyUpdating extends Directories {

	private static final long serialVersionUID = 8166645774682937383L;
}
