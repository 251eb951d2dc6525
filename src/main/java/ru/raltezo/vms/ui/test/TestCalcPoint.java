/*
 * Computes the point a given distance along an azimuth from a start point with the GeoTools
 * geodetic calculator, and prints start and result as POINT strings. Points are built by a
 * floating-precision JTS factory with SRID 4326, X holding longitude and Y latitude. The demo
 * moves 20 metres at azimuth 90.
 */
package ru.raltezo.vms.ui.test;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.PrecisionModel;

import java.awt.geom.Point2D;

import org.geotools.referencing.GeodeticCalculator;

public class TestCalcPoint {

	static GeometryFactory geometryFactory = new GeometryFactory(new PrecisionModel(PrecisionModel.FLOATING), 4326);

	public static void main(String[] args) {
		Double 	lon	= 38.692897731406,
				lat	= 58.089596702174;
		
		System.out.println ("POINT("+lon+" "+lat+")");
		Point st = geometryFactory.createPoint(new Coordinate(lon, lat));
		
		Point fi=farthestPoint(st, 20, 90);
		System.out.println ("POINT("+fi.getX()+" "+fi.getY()+")");
	}
	
	// Точка на заданном расстоянии по азимуту; если она западнее исходной, берётся обратный азимут
	private static Point farthestPoint(Point point, double meters, double azimuth) {
		GeodeticCalculator calc = new GeodeticCalculator();
		calc.setStartingGeographicPoint(point.getX(), point.getY());
		calc.setDirection(azimuth, meters);
		Point2D dest2D = calc.getDestinationGeographicPoint();
		// A destination west of the start is recomputed with the negated azimuth, so azimuth -100,
		// which heads west, is retried as 100, which heads east.
		if (dest2D.getX() < point.getX()) {
			calc.setDirection(-azimuth, meters);
			dest2D = calc.getDestinationGeographicPoint();
		}
		// The result is built with the input point's factory, so it shares that factory's
		// precision model and SRID.
		return point.getFactory().createPoint(new Coordinate(dest2D.getX(), dest2D.getY()));
	}
	
}
