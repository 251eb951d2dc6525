/*
 * Directory entity that adds nothing to the Directories base mapping; it declares only its serial
 * id.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class Equipment extends Directories {
	private static final long serialVersionUID = -4542924050262866169L;
}
