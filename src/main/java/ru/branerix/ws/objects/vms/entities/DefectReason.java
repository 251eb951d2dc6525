/*
 * Directory entity that declares no properties of its own beyond Directories.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class DefectReason extends Directories {
	private static final long serialVersionUID = 2277644032420517184L;
}
