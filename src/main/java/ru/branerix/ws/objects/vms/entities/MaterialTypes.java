/*
 * Directory entity for material types, using only the Directories mapping with nothing added.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class MaterialTypes extends Directories {
	private static final long serialVersionUID = -1492942248210990341L;
}
