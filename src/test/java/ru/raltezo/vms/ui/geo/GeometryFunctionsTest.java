package ru.raltezo.vms.ui.geo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryCollection;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.Polygon;

/**
 * Sown areas are split by a drawn line and merged in pairs: a line across an area cuts it in two,
 * a line beside it leaves it whole, and two neighbouring areas merge into one.
 */
public class GeometryFunctionsTest {

	private static final Polygon SQUARE = (Polygon) GeoUtils.geometryPG2GT("SRID=4326;POLYGON((0 0,2 0,2 2,0 2,0 0))");

	@Test
	public void lineAcrossCutsTheAreaInTwo() {
		// The line x=1 crosses the 2x2 square and leaves two 1x2 halves of area 2.0 each. Together
		// they keep the square's 4.0.
		Geometry g = GeometryFunctions.splitPolygon(SQUARE, (LineString) GeoUtils.geometryPG2GT("LINESTRING(1 -1,1 3)"));
		assertTrue(g instanceof GeometryCollection);
		assertEquals(2, g.getNumGeometries());
		assertEquals(2.0, g.getGeometryN(0).getArea(), 1e-9);
		assertEquals(4.0, g.getArea(), 1e-9);
	}

	@Test
	public void lineBesideLeavesTheAreaWhole() {
		// x=3 lies outside the square's 0..2 range, so there is one part, topologically equal to
		// the square.
		Geometry g = GeometryFunctions.splitPolygon(SQUARE, (LineString) GeoUtils.geometryPG2GT("LINESTRING(3 -1,3 3)"));
		assertEquals(1, g.getNumGeometries());
		assertTrue(g.equalsTopo(SQUARE));
	}

	@Test
	public void neighbouringAreasMergeIntoOne() {
		// The squares share the edge x=2. Areas 4 and 2 give 6.0, and a single Polygon shows the
		// shared edge was dissolved.
		Geometry g = GeoUtils.geometryPG2GT(GeoUtils.unionGeometry("POLYGON((0 0,2 0,2 2,0 2,0 0))", "POLYGON((2 0,3 0,3 2,2 2,2 0))"));
		assertTrue(g instanceof Polygon);
		assertEquals(6.0, g.getArea(), 1e-9);
	}
}
