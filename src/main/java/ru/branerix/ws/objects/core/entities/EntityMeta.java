/*
 * Persisted metadata of one entity class: its class name, title and active marker, plus field
 * metadata that is held only in memory.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.Entity;
import javax.persistence.Transient;

/**
 * Метаданные класса сущности: заголовок, признак проверки прав и поля.
 */
@Entity
public class EntityMeta extends LowlevelEntity {

	private static final long serialVersionUID = -1643017733194917912L;

	/**
	 * Значение active: права на поля такой сущности не проверяются.
	 */
	public static final Integer NON_CHECKABLE_ENTITY = 2;

	private String className;
	private String title;
	/**
	 * This is compared with NON_CHECKABLE_ENTITY to switch off field rights checks; no other
	 * values are named in this class.
	 */
	private Integer active;
	private EntityFieldMeta[] fieldMetas;

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Integer getActive() {
		return active;
	}

	public void setActive(Integer active) {
		this.active = active;
	}

	/**
	 * Marked Transient, so JPA neither stores nor loads this array; it stays null until
	 * setFieldMetas is called on the loaded object.
	 */
	@Transient
	public EntityFieldMeta[] getFieldMetas() {
		return fieldMetas;
	}

	public void setFieldMetas(EntityFieldMeta[] fieldMetas) {
		this.fieldMetas = fieldMetas;
	}

	/**
	 * Returns the title for display, which is null if no title was set.
	 */
	@Override
	public String toString() {
		return title;
	}
}
