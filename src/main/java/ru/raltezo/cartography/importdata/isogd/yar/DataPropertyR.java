/*
 * Holds one row's id and name as the strings given, with no parsing or checks; the constructor
 * simply stores both.
 */
package ru.raltezo.cartography.importdata.isogd.yar;

import ru.raltezo.cartography.importdata.AbstractDataProperty;

/**
 * Attribute record for one Yaroslavl district boundary row: its id and its name, as raw text from
 * the MID file.
 */
public class DataPropertyR extends AbstractDataProperty{

	private String id;
	private String name;

	public DataPropertyR(String id, String name) {
		super();
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}
}
