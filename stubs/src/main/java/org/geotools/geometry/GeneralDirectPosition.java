package org.geotools.geometry;

import org.opengis.geometry.DirectPosition;

/** Stand-in for GeoTools' GeneralDirectPosition: a position holding its ordinates (x = lon/easting first). */
public class GeneralDirectPosition implements DirectPosition {
	private final double[] ordinates;

	public GeneralDirectPosition(double... ordinates) {
		this.ordinates = ordinates.clone();
	}

	public double[] getCoordinate() {
		return ordinates.clone();
	}
}
