/*
 * Carries one entity field name and a write flag, and can be serialized for transfer.
 */
package ru.branerix.ws.objects.core;

import java.io.Serializable;

/**
 * Доступ к полю сущности: имя поля и можно ли его изменять (null - нет доступа).
 */
public class EntityFieldAccessRight implements Serializable {

	private static final long serialVersionUID = -3943213052180659542L;

	private String fieldName;
	/**
	 * The flag is a boxed Boolean, so it has three states: true, false and null; callers must
	 * check for null before unboxing it.
	 */
	private Boolean writeable;

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public Boolean getWriteable() {
		return writeable;
	}

	public void setWriteable(Boolean writeable) {
		this.writeable = writeable;
	}
}
