package org.openstreetmap.josm.data;

import org.openstreetmap.josm.data.coor.EastNorth;

/** Stand-in for JOSM's ProjectionBounds: a rectangle in projected coordinates. */
public class ProjectionBounds {
	public double minEast, minNorth, maxEast, maxNorth;

	public ProjectionBounds(EastNorth min, EastNorth max) {
		minEast = min.east();
		minNorth = min.north();
		maxEast = max.east();
		maxNorth = max.north();
	}

	public EastNorth getCenter() {
		return new EastNorth((minEast + maxEast) / 2, (minNorth + maxNorth) / 2);
	}
}
