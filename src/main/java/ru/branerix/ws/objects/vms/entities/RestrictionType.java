/*
 * Directory entity with no state of its own, referenced by Restriction.type.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class RestrictionType extends Directories {
	private static final long serialVersionUID = 3515798256470001718L;
}
