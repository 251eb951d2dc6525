package org.geotools.geometry.jts;

import com.vividsolutions.jts.geom.GeometryFactory;

/** Stand-in for GeoTools' JTSFactoryFinder: hands out a default JTS geometry factory. */
public class JTSFactoryFinder {
	public static GeometryFactory getGeometryFactory(Object hints) {
		// hints are ignored here.
		return new GeometryFactory();
	}
}
