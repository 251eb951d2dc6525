/*
 * JPA entity that adds a name and a description string to the inherited base fields. Both are
 * unchecked and may be null, and the entity has no links to other entities.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class ContainerSite extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -4277447736960065671L;

	private String description;
	private String name;

	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
