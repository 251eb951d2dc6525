/*
 * Directories entity subtype declaring no state; all its properties are inherited from
 * Directories.
 */
package ru.branerix.ws.objects.cartography.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class OrderFields4Factor extends Directories
{
	private static final long serialVersionUID = 4504093402957323772L;
}
