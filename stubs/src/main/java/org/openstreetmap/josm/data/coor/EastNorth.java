package org.openstreetmap.josm.data.coor;

/** Stand-in for JOSM's EastNorth: a projected (spherical Mercator) position in metres. */
public class EastNorth {
	private static final double R = 6378137;
	private final double east, north;

	public EastNorth(double east, double north) {
		this.east = east;
		this.north = north;
	}

	/**
	 * Fixed spherical Mercator here; JOSM projects through its configured projection instead.
	 */
	public EastNorth(LatLon ll) {
		this(R * Math.toRadians(ll.lon()), R * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(ll.lat()) / 2)));
	}

	public double east() {
		return east;
	}

	public double north() {
		return north;
	}

	public LatLon toLatLon() {
		return new LatLon(Math.toDegrees(2 * Math.atan(Math.exp(north / R)) - Math.PI / 2), Math.toDegrees(east / R));
	}
}
