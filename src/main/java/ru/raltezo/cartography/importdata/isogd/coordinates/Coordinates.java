/*
 * Converts between degrees and UTM text with GeoTools. latLon2UTM works out the zone and band
 * itself, and transform projects the point into the matching WGS 84 UTM code; utm2LatLon parses
 * the text and projects back.
 */
package ru.raltezo.cartography.importdata.isogd.coordinates;

import org.geotools.geometry.GeneralDirectPosition;
import org.geotools.referencing.CRS;
import org.opengis.referencing.FactoryException;
import org.opengis.referencing.operation.TransformException;

/**
 * Converts WGS 84 latitude/longitude to UTM written as "zone band easting northing" (for example
 * "37 V 431057.2 6386514.9") and back.
 */
public class Coordinates {
	private static final String BANDS = "CDEFGHJKLMNPQRSTUVWX";

	public String latLon2UTM(double lat, double lon) {
		// Zones are 6 degrees wide starting at 180 W: lon 39.9 gives floor(219.9 / 6) + 1 = 37.
		int zone = (int) Math.floor((lon + 180) / 6) + 1;
		char band = BANDS.charAt(Math.max(0, Math.min((int) Math.floor((lat + 80) / 8), BANDS.length() - 1)));
		double[] en = transform("EPSG:4326", utm(zone, lat < 0), lon, lat);
		return zone + " " + band + " " + en[0] + " " + en[1];
	}

	/** @return latitude and longitude */
	public double[] utm2LatLon(String utm) {
		// Needs four whitespace-separated parts; fewer throw ArrayIndexOutOfBoundsException.
		String[] s = utm.trim().split("\\s+");
		// bands before N lie in the southern hemisphere
		boolean south = Character.toUpperCase(s[1].charAt(0)) < 'N';
		double[] ll = transform(utm(Integer.parseInt(s[0]), south), "EPSG:4326", Double.parseDouble(s[2]), Double.parseDouble(s[3]));
		return new double[] { ll[1], ll[0] };
	}

	private static String utm(int zone, boolean south) {
		// Zone 37 north gives EPSG:32637; zone 37 south gives EPSG:32737.
		return "EPSG:" + ((south ? 32700 : 32600) + zone);
	}

	private static double[] transform(String from, String to, double x, double y) {
		try {
			return CRS.findMathTransform(CRS.decode(from), CRS.decode(to)).transform(new GeneralDirectPosition(x, y), null).getCoordinate();
		} catch (FactoryException | TransformException e) {
			// Checked GeoTools failures are rethrown unchecked.
			throw new IllegalArgumentException(e);
		}
	}
}
