package org.geotools.referencing;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.opengis.referencing.FactoryException;
import org.opengis.referencing.crs.CoordinateReferenceSystem;
import org.opengis.referencing.operation.MathTransform;

/**
 * Stand-in for GeoTools' CRS utility: coordinate systems and transforms are handed on to proj4j.
 * Axes are always x = longitude/easting, y = latitude/northing.
 */
public class CRS {
	private static final CRSFactory FACTORY = new CRSFactory();
	private static final Map<String, String> PROJECTIONS = Map.of("transverse_mercator", "tmerc", "mercator_1sp", "merc",
			"mercator_2sp", "merc", "lambert_conformal_conic_2sp", "lcc", "lambert_conformal_conic_1sp", "lcc");
	private static final Map<String, String> PARAMETERS = Map.of("latitude_of_origin", "lat_0", "central_meridian", "lon_0",
			"scale_factor", "k", "false_easting", "x_0", "false_northing", "y_0", "standard_parallel_1", "lat_1",
			"standard_parallel_2", "lat_2");

	/** An authority code such as "EPSG:3857". */
	public static CoordinateReferenceSystem decode(String code) throws FactoryException {
		try {
			// Axes come out longitude first even for EPSG:4326, which GeoTools decodes latitude
			// first unless longitude-first order is forced.
			return new CoordinateReferenceSystem(FACTORY.createFromName(code), null);
		} catch (RuntimeException e) {
			throw new FactoryException(code, e);
		}
	}

	/**
	 * The outermost AUTHORITY of the WKT names the system; WKT without one is read into proj4
	 * parameters (projection, parameters, spheroid, TOWGS84).
	 */
	public static CoordinateReferenceSystem parseWKT(String wkt) throws FactoryException {
		String code = null;
		for (int i = 0, depth = 0; i < wkt.length(); i++) {
			char c = wkt.charAt(i);
			depth += c == '[' ? 1 : c == ']' ? -1 : 0;
			if (depth == 1 && wkt.startsWith("AUTHORITY", i))
				code = wkt.substring(i).replaceFirst("(?s)AUTHORITY\\s*\\[\\s*\"(\\w+)\"\\s*,\\s*\"?(\\w+).*", "$1:$2");
		}
		try {
			if (code != null)
				return new CoordinateReferenceSystem(FACTORY.createFromName(code), wkt);
			StringBuilder p = new StringBuilder("+proj=longlat");
			Matcher m = Pattern.compile("(PROJECTION|SPHEROID|TOWGS84|PARAMETER)\\s*\\[([^\\]]*)").matcher(wkt);
			while (m.find()) {
				String[] a = m.group(2).replace("\"", "").trim().split("\\s*,\\s*");
				String key = a[0].toLowerCase();
				switch (m.group(1)) {
				case "PROJECTION" -> p.replace(0, p.length(), "+proj=" + PROJECTIONS.getOrDefault(key, key) + " +units=m" + p.substring(13));
				case "SPHEROID" -> p.append(" +a=").append(a[1]).append(" +b=").append(Double.parseDouble(a[1]) * (1 - inverse(Double.parseDouble(a[2]))));
				case "TOWGS84" -> p.append(" +towgs84=").append(String.join(",", a));
				default -> p.append(PARAMETERS.containsKey(key) ? " +" + PARAMETERS.get(key) + "=" + a[1] : "");
				}
			}
			return new CoordinateReferenceSystem(FACTORY.createFromParameters(null, p.toString()), wkt);
		} catch (RuntimeException e) {
			throw new FactoryException(wkt, e);
		}
	}

	// an inverse flattening of 0 stands for a sphere
	private static double inverse(double rf) {
		return rf == 0 ? 0 : 1 / rf;
	}

	public static MathTransform findMathTransform(CoordinateReferenceSystem source, CoordinateReferenceSystem target)
			throws FactoryException {
		return new MathTransform(new CoordinateTransformFactory().createTransform(source.proj, target.proj));
	}

	public static MathTransform findMathTransform(CoordinateReferenceSystem source, CoordinateReferenceSystem target,
			boolean lenient) throws FactoryException {
		// The lenient flag is ignored in this stub; GeoTools uses it to allow a transform when
		// datum shift parameters are missing.
		return findMathTransform(source, target);
	}
}
