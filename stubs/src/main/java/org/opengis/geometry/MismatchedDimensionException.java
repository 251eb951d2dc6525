package org.opengis.geometry;

/** Stand-in for the OpenGIS exception for positions of the wrong dimension. */
public class MismatchedDimensionException extends IllegalArgumentException {
}
