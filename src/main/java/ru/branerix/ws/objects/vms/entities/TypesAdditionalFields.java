/*
 * Directory entity that adds objectClass as a plain string column. Nothing here checks what the
 * string contains.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class TypesAdditionalFields extends Directories {
	private static final long serialVersionUID = -4120378275905220625L;

	private String objectClass;

	public String getObjectClass() {
		return objectClass;
	}
	public void setObjectClass(String objectClass) {
		this.objectClass = objectClass;
	}
}
