/*
 * Finds the rotation angle for the Rybinsk local-to-lat/lon conversion by brute force against
 * three control points. Every angle from -3 to 3 in steps of 0.001 is tried, and each is scored by
 * getCoord. The lowest score and its angle are printed at the end.
 */
package ru.raltezo.cartography.importdata.isogd;

import ru.raltezo.cartography.importdata.isogd.coordinates.Rybinsk;

public class Test {

	public static void main(String[] args) {

		getAngle();
	}

	public static double[] lat = new double[] { 58.0484775, 58.0495691667, 58.0418941667 };

	public static double[] lon = new double[] { 38.8581319444, 38.8487833333, 38.8608136111 };

	/**
	 * Local x/y offsets of the three control points, paired by index with lat and lon. Point 0 is
	 * the origin.
	 */
	public static double[] xx = new double[] { 0, 121.25, -733.151 };
	public static double[] yy = new double[] { 0, -552.151, 158.882 };

	static Rybinsk rybinsk = new Rybinsk();

	public static void getAngle() {
		// The best score starts at 10, so an angle is recorded only if its score is below 10. If
		// none is, ita stays 0.
		double pp = 10;
		double ita = 0;
		double d = 0.001;
		for (double angle = -3; angle < 3; angle += d) {
			rybinsk.angle = angle;

			double p = getCoord();
			System.out.println(angle + " " + p + " " + (p < pp));
			if (p < pp) {
				pp = p;
				ita = angle;
			}

		}
		System.out.println(ita);
		System.out.println(pp);
	}

	public static double getCoord() {
		double p = 0;
		for (int i = 0; i < 3; i++) {
			double[] latlon = rybinsk.local2LatLon(new double[] { xx[i], yy[i] });
			// Each degree of error counts as 1000, so a 0.001° miss in latitude adds 1 to the
			// score.
			double dx = (latlon[0] - lat[i]) * 1000;
			double dy = (latlon[1] - lon[i]) * 1000;
			p += Math.abs(dx) + Math.abs(dy);
		}

		return p;
	}
}
