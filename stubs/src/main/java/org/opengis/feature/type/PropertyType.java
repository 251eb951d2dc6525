package org.opengis.feature.type;

/** Stand-in for the OpenGIS property type: a named attribute type bound to a Java class. */
public class PropertyType {
	private final Name name;
	private final Class<?> binding;

	public PropertyType(String name, Class<?> binding) {
		this.name = new Name(name);
		this.binding = binding;
	}

	public Name getName() {
		return name;
	}

	public Class<?> getBinding() {
		return binding;
	}
}
