package org.geotools.feature;

/** Stand-in for GeoTools' SchemaException: a feature type specification could not be read. */
public class SchemaException extends Exception {
	public SchemaException(String message, Throwable cause) {
		super(message, cause);
	}
}
