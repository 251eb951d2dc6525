/*
 * JPA entity that adds only a name string to the fields of LowlevelEntityWithChangerInfo; the name
 * may be null.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class AgriculturalOperations extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -85379285497206723L;

	private String name;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
