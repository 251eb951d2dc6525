package org.geotools.geometry.jts;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;

import org.geotools.geometry.GeneralDirectPosition;
import org.opengis.geometry.MismatchedDimensionException;
import org.opengis.referencing.operation.MathTransform;
import org.opengis.referencing.operation.TransformException;

/** Stand-in for GeoTools' JTS utility: transforms a JTS geometry with a math transform. */
public class JTS {
	/** Returns a transformed copy of the geometry, of the same type. */
	public static Geometry transform(Geometry geometry, MathTransform transform)
			throws MismatchedDimensionException, TransformException {
		Geometry g = (Geometry) geometry.clone();
		for (Coordinate c : g.getCoordinates()) {
			double[] p = transform.transform(new GeneralDirectPosition(c.x, c.y), null).getCoordinate();
			c.x = p[0];
			c.y = p[1];
		}
		g.geometryChanged();
		return g;
	}
}
