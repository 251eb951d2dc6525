package org.geotools.data.shapefile.indexed;

/** Stand-in for GeoTools' shapefile spatial index types. */
public enum IndexType {
	QIX
}
