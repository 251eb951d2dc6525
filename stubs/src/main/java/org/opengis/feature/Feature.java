package org.opengis.feature;

import java.util.Collection;

/** Stand-in for the OpenGIS feature: a set of properties, one of them its geometry. */
public interface Feature {
	Collection<Property> getProperties();

	Property getDefaultGeometryProperty();
}
