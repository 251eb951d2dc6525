package org.opengis.referencing.crs;

/** Stand-in for the OpenGIS coordinate reference system: holds the proj4j system it names. */
public class CoordinateReferenceSystem {
	public final org.locationtech.proj4j.CoordinateReferenceSystem proj;
	/** The WKT it was parsed from, if any (written to a shapefile's .prj). */
	public final String wkt;

	public CoordinateReferenceSystem(org.locationtech.proj4j.CoordinateReferenceSystem proj, String wkt) {
		this.proj = proj;
		this.wkt = wkt;
	}
}
