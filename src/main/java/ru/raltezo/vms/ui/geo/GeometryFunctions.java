/*
 * Splits a JTS polygon along a line by polygonizing their combined linework.
 */
package ru.raltezo.vms.ui.geo;

import java.util.ArrayList;
import java.util.List;

import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.Polygon;
import com.vividsolutions.jts.operation.polygonize.Polygonizer;

/**
 * Operations on JTS geometries.
 */
public class GeometryFunctions {

	/**
	 * Cuts a polygon by a line: the parts of the polygon between the line and its boundary. A line
	 * that crosses the polygon gives a multipolygon of the parts; otherwise the polygon comes back
	 * whole.
	 */
	@SuppressWarnings("unchecked")
	public static Geometry splitPolygon(Polygon polygon, LineString line) {
		Polygonizer polygonizer = new Polygonizer();
		// The union nodes the boundary and the line at every crossing, which the polygonizer needs
		// in order to close faces.
		polygonizer.add(polygon.getBoundary().union(line));
		List<Geometry> parts = new ArrayList<Geometry>();
		for (Polygon p : (java.util.Collection<Polygon>) polygonizer.getPolygons()) {
			// Faces can also form outside the polygon, for example where the line loops on itself;
			// the interior-point test keeps only the inside parts.
			if (polygon.contains(p.getInteriorPoint())) {
				parts.add(p);
			}
		}
		return polygon.getFactory().buildGeometry(parts);
	}
}
