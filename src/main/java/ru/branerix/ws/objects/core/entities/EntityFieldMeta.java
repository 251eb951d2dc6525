/*
 * Persisted description of one entity field, holding its property name, display title and
 * read-only marker.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;

/**
 * Метаданные поля сущности.
 */
@Entity
public class EntityFieldMeta extends LowlevelEntity {

	private static final long serialVersionUID = -2809787400446983220L;

	/**
	 * Значение isReadOnly для поля без сеттера.
	 */
	public static final Integer READ_ONLY = 1;

	private String name;
	private String title;
	/**
	 * Compare this with READ_ONLY using equals, not ==, because Integer identity holds only for
	 * cached small values.
	 */
	private Integer isReadOnly;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * This may return null for a field whose read-only marker was never set.
	 */
	public Integer getIsReadOnly() {
		return isReadOnly;
	}

	public void setIsReadOnly(Integer isReadOnly) {
		this.isReadOnly = isReadOnly;
	}
}
