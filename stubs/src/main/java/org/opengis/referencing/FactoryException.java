package org.opengis.referencing;

/** Stand-in for the OpenGIS factory exception: a coordinate system could not be made. */
public class FactoryException extends Exception {
	public FactoryException(String message, Throwable cause) {
		super(message, cause);
	}
}
