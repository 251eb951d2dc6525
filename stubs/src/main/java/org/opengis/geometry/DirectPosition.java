package org.opengis.geometry;

/** Stand-in for the OpenGIS direct position: a point given by its ordinates. */
public interface DirectPosition {
	double[] getCoordinate();
}
