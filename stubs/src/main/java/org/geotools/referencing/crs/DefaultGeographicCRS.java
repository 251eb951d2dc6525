package org.geotools.referencing.crs;

import org.locationtech.proj4j.CRSFactory;
import org.opengis.referencing.crs.CoordinateReferenceSystem;

/** Stand-in for GeoTools' DefaultGeographicCRS: WGS 84 in longitude, latitude order (proj4j EPSG:4326). */
public class DefaultGeographicCRS extends CoordinateReferenceSystem {
	public static final DefaultGeographicCRS WGS84 = new DefaultGeographicCRS();

	private DefaultGeographicCRS() {
		super(new CRSFactory().createFromName("EPSG:4326"), null);
	}
}
