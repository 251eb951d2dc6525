/*
 * Directory entity for metropolitan regions, adding no fields to those of Directories.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class MetropolitanRegion extends Directories {
	private static final long serialVersionUID = -2039984269760309379L;
}
