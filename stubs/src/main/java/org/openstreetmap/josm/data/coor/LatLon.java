package org.openstreetmap.josm.data.coor;

/** Stand-in for JOSM's LatLon: a geographic position in degrees (x = longitude, y = latitude). */
public class LatLon {
	private final double lat, lon;

	public LatLon(double lat, double lon) {
		this.lat = lat;
		this.lon = lon;
	}

	public double lat() {
		return lat;
	}

	public double lon() {
		return lon;
	}

	public double getX() {
		return lon;
	}

	public double getY() {
		return lat;
	}
}
