/*
 * Adds to the cartography geometry helpers the WKT of two coordinate systems, a two-point length
 * and JTS operations on PostGIS-style text. Text always passes through geometryPG2GT before a JTS
 * operation, and results come back as plain WKT.
 */
package ru.raltezo.vms.ui.geo;

import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.LineString;
import org.postgis.Point;

import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;

import ru.raltezo.cartography.josm.JosmMainApp;

/**
 * Geometry helpers of the VMS screens: those of the cartography client plus the coordinate
 * systems WGS 84 (EPSG:4326) and World Mercator (EPSG:3395), distances and operations on area
 * geometries kept as PostGIS text.
 */
public class GeoUtils extends ru.raltezo.cartography.GeoUtils {

	public static final String wkt4326 = JosmMainApp.wkt4326;
	public static final String wkt3395 = JosmMainApp.wkt3395;

	/**
	 * Distance along the ellipsoid between two positions, in kilometres.
	 */
	public static Double buildLength(GeoPosition from, GeoPosition to) {
		// PostGIS Point takes x then y, so longitude goes first.
		return buildLengthFromGeometry(new LineString(new Point[] { new Point(from.getLongitude(), from.getLatitude()),
				new Point(to.getLongitude(), to.getLatitude()) }));
	}

	/**
	 * A geometry in PostGIS text form ("SRID=4326;POLYGON((...))" or plain WKT) as a JTS geometry;
	 * text that can't be read throws IllegalArgumentException.
	 */
	public static Geometry geometryPG2GT(String geom) {
		try {
			// A leading "SRID=4326;" prefix, with spaces allowed before it, is cut off because
			// WKTReader reads plain WKT only; the SRID is lost.
			return new WKTReader().read(geom.replaceFirst("^\\s*SRID=\\d+;", ""));
		} catch (ParseException e) {
			throw new IllegalArgumentException(geom, e);
		}
	}

	/**
	 * The union of two geometries in PostGIS text form, as WKT.
	 */
	public static String unionGeometry(String geom1, String geom2) {
		// Both inputs must parse; the WKT returned never carries an SRID prefix.
		return geometryPG2GT(geom1).union(geometryPG2GT(geom2)).toText();
	}
}
