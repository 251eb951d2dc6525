/*
 * JPA entity that adds nothing to the Directories base it extends.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class AttachmentType extends Directories {
	private static final long serialVersionUID = -1569497925357699549L;
}
