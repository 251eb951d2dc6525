/*
 * Describes one sort key as a property path plus a direction string, and provides a static factory
 * that builds it in one call.
 */
package ru.branerix.ws.objects.core;

import java.io.Serializable;

/**
 * Сортировка списка: имя поля (путь через точку, напр. "importanceEvent.code")
 * и направление (DIRECTION_ASC / DIRECTION_DESC).
 */
public class SortObject implements Serializable {

	private static final long serialVersionUID = 3176440120871525538L;

	public static final String DIRECTION_ASC = "asc";
	public static final String DIRECTION_DESC = "desc";

	private String name;
	/**
	 * This defaults to ascending, so an object created with only setName sorts ascending.
	 */
	private String direction = DIRECTION_ASC;

	/**
	 * The direction is passed straight through, so a null or unknown string replaces the ascending
	 * default rather than being rejected; for example getInstance("code", null) leaves direction
	 * null.
	 */
	public static SortObject getInstance(String name, String direction) {
		SortObject so = new SortObject();
		so.setName(name);
		so.setDirection(direction);
		return so;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}
}
