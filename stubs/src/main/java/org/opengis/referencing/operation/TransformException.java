package org.opengis.referencing.operation;

/** Stand-in for the OpenGIS transform exception: a coordinate could not be transformed. */
public class TransformException extends Exception {
	public TransformException(Throwable cause) {
		super(cause);
	}
}
