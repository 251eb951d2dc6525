/*
 * Directory entity whose persisted state comes entirely from the Directories base class.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class DefectKind extends Directories {
	private static final long serialVersionUID = 2104720019402602606L;
}
