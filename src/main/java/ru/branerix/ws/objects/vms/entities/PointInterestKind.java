/*
 * Directory entity for point-of-interest kinds, adding nothing to Directories.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class PointInterestKind extends Directories {
	private static final long serialVersionUID = 4224792076709504338L;
}
