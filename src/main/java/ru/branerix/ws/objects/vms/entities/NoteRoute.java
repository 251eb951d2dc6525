/*
 * JPA entity that adds a type, a path and an edited flag to its base entity, each stored as-is by
 * plain accessors.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class NoteRoute extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 1595270180427594484L;

	private String type;
	/**
	 * Boxed Boolean, so null is possible alongside true and false.
	 */
	private Boolean edited;
	private String path;

	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}

	public Boolean getEdited() {
		return edited;
	}
	public void setEdited(Boolean edited) {
		this.edited = edited;
	}

	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}
}
