/*
 * Lightweight id-and-name view of a user for lists; unlike the entities in this package it does
 * not override equals, so two instances are equal only if they are the same object.
 */
package ru.branerix.ws.objects.core;

import java.io.Serializable;

/**
 * Пользователь в списке на экране: id и имя (полный объект - User).
 */
public class UserUI implements Serializable {

	private static final long serialVersionUID = -2708092345867651722L;

	private Long id;
	private String name;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
