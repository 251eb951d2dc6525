package org.opengis.referencing.operation;

import org.geotools.geometry.GeneralDirectPosition;
import org.locationtech.proj4j.CoordinateTransform;
import org.locationtech.proj4j.ProjCoordinate;
import org.opengis.geometry.DirectPosition;

/** Stand-in for the OpenGIS math transform: hands (x, y) positions on to a proj4j transform. */
public class MathTransform {
	private final CoordinateTransform transform;

	public MathTransform(CoordinateTransform transform) {
		this.transform = transform;
	}

	/** Transforms ptSrc; ptDst is ignored and a new position returned. */
	public DirectPosition transform(DirectPosition ptSrc, DirectPosition ptDst) throws TransformException {
		double[] c = ptSrc.getCoordinate();
		try {
			ProjCoordinate p = transform.transform(new ProjCoordinate(c[0], c[1]), new ProjCoordinate());
			return new GeneralDirectPosition(p.x, p.y);
		} catch (RuntimeException e) {
			throw new TransformException(e);
		}
	}
}
