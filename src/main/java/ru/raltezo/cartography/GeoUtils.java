/*
 * Parses geometry text into PostGIS objects, measures their total length over the ellipsoid in
 * kilometres, and flattens them into one point array. Parsing picks the type by a case-insensitive
 * substring check and falls back to Polygon. Length and point extraction both dispatch by
 * instanceof over the same four types and descend into every polygon ring. One static
 * GeodeticCalculator is shared by every length call, and its start and destination are set just
 * before each distance is read.
 */
package ru.raltezo.cartography;

import java.util.ArrayList;
import java.util.List;

import org.geotools.referencing.GeodeticCalculator;
import org.postgis.Geometry;
import org.postgis.LineString;
import org.postgis.LinearRing;
import org.postgis.MultiLineString;
import org.postgis.MultiPolygon;
import org.postgis.Polygon;

public class GeoUtils {

	/**
	 * Holds state between the two setter calls and the distance read in fromGeometry, so those
	 * three calls form one step.
	 */
	static GeodeticCalculator gc = new GeodeticCalculator();

	public static Geometry buildGeometryFromString(String geom) {
		// Stays null for null input and for any text the chosen constructor fails to parse, since
		// the exception is swallowed.
		Geometry result = null;
		if (geom != null) {
			try {
				if (geom.toLowerCase().indexOf("MultiPolygon".toLowerCase()) > -1) {
					result = new MultiPolygon(geom);
				} else {
					// Multi-line must be tested before the plain line check below, because
					// "MULTILINESTRING" also contains "LINESTRING"; with the order reversed, such
					// text would reach the LineString constructor.
					if (geom.toLowerCase().indexOf("MULTILINESTRING".toLowerCase()) > -1) {
						result = new MultiLineString(geom);
					} else {
						if (geom.toLowerCase().indexOf("LINESTRING".toLowerCase()) > -1) {
							result = new LineString(geom);
						} else {
							// Any text matching none of the keywords, such as a point, is handed
							// to the Polygon constructor.
							result = new Polygon(geom);
						}
					}
				}
			} catch (Exception e) {
			}
		}
		return result;
	}

	public static Double buildLengthFromGeometry(Geometry geometry) {
		// A geometry of any other type, or null, matches no branch and gives 0.
		Double total = 0D;
		if (geometry instanceof MultiPolygon) {
			for (Polygon polygon : ((MultiPolygon) geometry).getPolygons()) {
				total += fromPolygon(polygon);
			}
		} else {
			if (geometry instanceof MultiLineString) {
				for (LineString line : ((MultiLineString) geometry).getLines()) {
					total += fromGeometry(line.getPoints());
				}
			} else {
				if (geometry instanceof Polygon) {
					// A polygon's length is the sum of all its ring perimeters, holes included.
					total += fromPolygon((Polygon) geometry);
				} else {
					if (geometry instanceof LineString) {
						total += fromGeometry(((LineString) geometry).getPoints());
					}
				}
			}
		}
		return total;
	}

	// Sum of orthodromic distances between consecutive points, in kilometres
	private static Double fromGeometry(org.postgis.Point[] points) {
		Double total = 0D;
		// Starting at 1 pairs each point with its predecessor, so fewer than two points give 0; X
		// is passed as longitude and Y as latitude.
		for (int i = 1; i < points.length; i++) {
			gc.setStartingGeographicPoint(points[i - 1].getX(), points[i - 1].getY());
			gc.setDestinationGeographicPoint(points[i].getX(), points[i].getY());
			total += gc.getOrthodromicDistance();
		}
		// The calculator returns metres, so a path of 1500 m becomes 1.5.
		return total / 1000.0D;
	}

	private static Double fromPolygon(Polygon polygon) {
		Double total = 0D;
		for (int i = 0; i < polygon.numRings(); i++) {
			LinearRing ring = polygon.getRing(i);
			total += fromGeometry(ring.getPoints());
		}
		return total;
	}

	public static org.postgis.Point[] getAllPoints(Geometry geometry) {
		// Points are appended in traversal order, ring by ring and line by line, without removing
		// duplicates.
		List<org.postgis.Point> list = new ArrayList<org.postgis.Point>();
		if (geometry instanceof MultiPolygon) {
			for (Polygon polygon : ((MultiPolygon) geometry).getPolygons()) {
				list.addAll(pointsFromPolygon(polygon));
			}
		} else {
			if (geometry instanceof MultiLineString) {
				for (LineString line : ((MultiLineString) geometry).getLines()) {
					list.addAll(pointsFromGeometry(line.getPoints()));
				}
			} else {
				if (geometry instanceof Polygon) {
					list.addAll(pointsFromPolygon((Polygon) geometry));
				} else {
					if (geometry instanceof LineString) {
						list.addAll(pointsFromGeometry(((LineString) geometry).getPoints()));
					}
				}
			}
		}
		return list.toArray(new org.postgis.Point[list.size()]);
	}

	private static List<org.postgis.Point> pointsFromGeometry(org.postgis.Point[] points) {
		List<org.postgis.Point> list = new ArrayList<org.postgis.Point>();
		for (int i = 0; i < points.length; i++) {
			list.add(points[i]);
		}
		return list;
	}

	private static List<org.postgis.Point> pointsFromPolygon(Polygon polygon) {
		List<org.postgis.Point> list = new ArrayList<org.postgis.Point>();
		for (int i = 0; i < polygon.numRings(); i++) {
			LinearRing ring = polygon.getRing(i);
			list.addAll(pointsFromGeometry(ring.getPoints()));
		}
		return list;
	}

}
