package org.opengis.feature;

import org.opengis.feature.type.Name;

/** Stand-in for the OpenGIS property: one named value of a feature. */
public class Property {
	private final Name name;
	private final Object value;

	public Property(Name name, Object value) {
		this.name = name;
		this.value = value;
	}

	public Name getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}
}
