/*
 * Directory entity for object groups with path, parent id, color and name properties.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.Directories;

@Entity
public class ObjectGroup extends Directories {
	private static final long serialVersionUID = 1874695804029130832L;

	private String path;
	/**
	 * The parent is kept as a bare Long id, not a mapped relation, so loading a group never
	 * fetches its parent; resolving it takes a separate lookup by id.
	 */
	private Long parentId;
	private Integer color;
	private String name;

	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}

	public Long getParentId() {
		return parentId;
	}
	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public Integer getColor() {
		return color;
	}
	public void setColor(Integer color) {
		this.color = color;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
