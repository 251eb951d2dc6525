/*
 * Directory entity that declares no properties and relies wholly on the inherited Directories
 * fields.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class ConversationStatus extends Directories {
	private static final long serialVersionUID = 44042555573533630L;
}
