package org.opengis.feature.type;

/** Stand-in for the OpenGIS property descriptor: describes one attribute of a feature type. */
public class PropertyDescriptor {
	private final PropertyType type;

	public PropertyDescriptor(String name, Class<?> binding) {
		this.type = new PropertyType(name, binding);
	}

	public PropertyType getType() {
		return type;
	}
}
