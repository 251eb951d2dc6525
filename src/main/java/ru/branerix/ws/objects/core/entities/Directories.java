/*
 * Mapped superclass that gives directory-style entities a code and a description on top of
 * LowlevelEntity; it has no table of its own.
 */
package ru.branerix.ws.objects.core.entities;

import javax.persistence.MappedSuperclass;

/**
 * Запись справочника: код и описание.
 */
@MappedSuperclass
public abstract class Directories extends LowlevelEntity {

	private static final long serialVersionUID = 6526360591180264393L;

	private String code;
	private String description;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Returns the description for display, which is null until setDescription is called.
	 */
	@Override
	public String toString() {
		return description;
	}
}
