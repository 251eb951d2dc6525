/*
 * Directory entity for precipitation values, inheriting all its mapped fields from Directories.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class Precipitation extends Directories {
	private static final long serialVersionUID = -3382381888797856699L;
}
