/*
 * A concrete class keeping a type's values in one array, whereas GeoAPI declares SimpleFeature as
 * an interface.
 */
package org.opengis.feature.simple;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.opengis.feature.Feature;
import org.opengis.feature.Property;

/** Stand-in for the OpenGIS simple feature: one value per attribute of its type. */
public class SimpleFeature implements Feature {
	private final SimpleFeatureType type;
	private final Object[] values;

	public SimpleFeature(SimpleFeatureType type, Object[] values) {
		this.type = type;
		this.values = values;
	}

	public Object getAttribute(int index) {
		return values[index];
	}

	public void setAttribute(String name, Object value) {
		int i = type.indexOf(name);
		if (i < 0)
			throw new IllegalArgumentException("Unknown attribute " + name);
		values[i] = value;
	}

	public void setDefaultGeometry(Object geometry) {
		values[type.getGeometryIndex()] = geometry;
	}

	public Collection<Property> getProperties() {
		List<Property> l = new ArrayList<Property>();
		for (int i = 0; i < values.length; i++)
			l.add(property(i));
		return l;
	}

	public Property getDefaultGeometryProperty() {
		int i = type.getGeometryIndex();
		return i < 0 ? null : property(i);
	}

	private Property property(int i) {
		return new Property(type.getDescriptors().get(i).getType().getName(), values[i]);
	}
}
