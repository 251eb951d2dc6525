/*
 * Directory entity adding no state; every persisted value is inherited from the Directories base
 * class.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class ClassificationRoadsByValue extends Directories {
	private static final long serialVersionUID = -3906024826258463437L;
}
