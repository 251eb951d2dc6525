/*
 * JPA entity holding a single name string, stored exactly as set with no trimming or null check.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class Person extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -996374161261954319L;

	private String name;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
