/*
 * Declares a JPA entity for group settings that adds no state of its own to what it inherits from
 * Directories.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;

@Entity
public class GroupSettings extends Directories {

	private static final long serialVersionUID = 1380950334318134237L;
}
