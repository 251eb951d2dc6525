package org.geotools.referencing;

import java.awt.geom.Point2D;

import net.sf.geographiclib.Geodesic;
import net.sf.geographiclib.GeodesicData;

/** Stand-in for GeoTools' GeodeticCalculator on the WGS 84 ellipsoid, handed on to GeographicLib. Points are (lon, lat). */
public class GeodeticCalculator {
	private double lon1, lat1, lon2, lat2;

	public void setStartingGeographicPoint(double longitude, double latitude) {
		// Latitudes beyond ±90 are not rejected here, unlike GeoTools.
		lon1 = longitude;
		lat1 = latitude;
	}

	public void setDestinationGeographicPoint(double longitude, double latitude) {
		lon2 = longitude;
		lat2 = latitude;
	}

	/** Azimuth in degrees clockwise from north, distance in metres. */
	public void setDirection(double azimuth, double distance) {
		GeodesicData d = Geodesic.WGS84.Direct(lat1, lon1, azimuth, distance);
		setDestinationGeographicPoint(d.lon2, d.lat2);
	}

	public Point2D getDestinationGeographicPoint() {
		return new Point2D.Double(lon2, lat2);
	}

	/** Geodesic distance in metres between the starting and destination points. */
	public double getOrthodromicDistance() {
		return Geodesic.WGS84.Inverse(lat1, lon1, lat2, lon2).s12;
	}
}
