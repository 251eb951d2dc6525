/*
 * Builds PolygonStringPresentation areas from flags set as if picked on the map. It checks the
 * resulting JTS polygon by its envelope and by which points it contains, with x as longitude and y
 * as latitude.
 */
package ru.raltezo.vms.ui.mapviewer.polygonstringviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.jxmapviewer.viewer.GeoPosition;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.GeometryFactory;

/**
 * The area around a point is a circle of the given width in metres around the last flag; the area
 * around a line needs two flags and follows the line at that width.
 */
public class PolygonStringPresentationTest {

	/**
	 * Metres in one degree of latitude; 100 m is 100 / 111320, about 0.000898 degrees.
	 */
	private static final double DEGREE = 111320;

	@Test
	public void pointAreaIsACircleAroundTheLastFlag() {
		// Built with 1, the presentation is checked as the point area.
		PolygonStringPresentation p = new PolygonStringPresentation(1, "");
		p.setFlagFromMap(new GeoPosition(55, 37));
		// The second flag replaces the first as the centre, so the circle sits at 56, 38.
		p.setFlagFromMap(new GeoPosition(56, 38));
		p.setWidth(100);
		Envelope e = p.getPolygon().getEnvelopeInternal();
		assertEquals(56 + 100 / DEGREE, e.getMaxY(), 1e-6);
		assertEquals(56 - 100 / DEGREE, e.getMinY(), 1e-6);
		// Longitude is stretched by 1 / cos 56°, about 1.79, since a degree of longitude is
		// shorter there; 0.000898 becomes about 0.001606.
		assertEquals(38 + 100 / DEGREE / Math.cos(Math.toRadians(56)), e.getMaxX(), 1e-6);
	}

	@Test
	public void lineAreaNeedsTwoFlagsAndFollowsTheLine() {
		PolygonStringPresentation p = new PolygonStringPresentation(2, "");
		p.setFlagFromMap(new GeoPosition(55, 37));
		// One flag is not enough for a line, so there is no polygon yet.
		assertNull(p.getPolygon());
		p.setFlagFromMap(new GeoPosition(55, 37.01));
		// setWidth isn't called, so the width the presentation starts with applies.
		GeometryFactory f = new GeometryFactory();
		// 50 m wide: 33 m north of the middle of the line is inside, 67 m is not
		assertTrue(p.getPolygon().contains(f.createPoint(new Coordinate(37.005, 55 + 33 / DEGREE))));
		assertFalse(p.getPolygon().contains(f.createPoint(new Coordinate(37.005, 55 + 67 / DEGREE))));
	}

	@Test
	public void closedLoopAreaKeepsItsInnerHole() {
		PolygonStringPresentation p = new PolygonStringPresentation(2, "");
		p.setFlagFromMap(new GeoPosition(55, 37));
		p.setFlagFromMap(new GeoPosition(55, 37.01));
		p.setFlagFromMap(new GeoPosition(55.01, 37.01));
		p.setFlagFromMap(new GeoPosition(55.01, 37));
		// Ending on the first flag closes the square, which gives the band an inner hole.
		p.setFlagFromMap(new GeoPosition(55, 37));
		p.setWidth(100);
		GeometryFactory f = new GeometryFactory();
		assertEquals(1, p.getPolygon().getNumInteriorRing());
		assertTrue(p.getPolygon().contains(f.createPoint(new Coordinate(37.005, 55))));
		// The square's middle lies at least about 300 m from every side, far outside the 100 m
		// band, so it falls in the hole.
		assertFalse(p.getPolygon().contains(f.createPoint(new Coordinate(37.005, 55.005))));
		// The top of the envelope is the northern side plus the width, 55.01 + 0.000898.
		assertEquals(55.01 + 100 / DEGREE, p.getPolygon().getEnvelopeInternal().getMaxY(), 1e-6);
	}
}
