/*
 * Serializable name and value pair of strings; both start null and are stored as given, so a null
 * or empty value passes through unchanged.
 */
package ru.branerix.ws.objects.core;

import java.io.Serializable;

/**
 * Параметр запуска отчета BIRT.
 */
public class BirtParameter implements Serializable {

	private static final long serialVersionUID = -205965415056186472L;

	private String name;
	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
