/*
 * Checks two coordinate conversions: the Rybinsk local grid against three surveyed points to
 * within 1e-5 degrees, and a southern-hemisphere point from latitude/longitude to UTM and back to
 * within 1e-9.
 */
package ru.raltezo.cartography.importdata.isogd.coordinates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CoordinatesTest {

	/** The surveyed points of isogd.Test, given (northing, easting) in metres, times 100 as the Rybinsk importers pass them. */
	@Test
	public void rybinskLocalGridMatchesSurveyedPoints() {
		Rybinsk rybinsk = new Rybinsk();
		for (int i = 0; i < 3; i++) {
			// Northing comes first, from yy, and easting second, from xx.
			double[] latlon = rybinsk.local2LatLon(new double[] { ru.raltezo.cartography.importdata.isogd.Test.yy[i] * 100,
					ru.raltezo.cartography.importdata.isogd.Test.xx[i] * 100 });
			assertEquals(ru.raltezo.cartography.importdata.isogd.Test.lat[i], latlon[0], 1e-5);
			assertEquals(ru.raltezo.cartography.importdata.isogd.Test.lon[i], latlon[1], 1e-5);
		}
	}

	@Test
	public void southernHemisphereRoundTrip() {
		Coordinates coordinates = new Coordinates();
		String utm = coordinates.latLon2UTM(-33.9, 18.4);
		// Longitude 18.4 falls in zone floor((18.4 + 180) / 6) + 1 = 34, and latitude -33.9 lies
		// in band H (-40 to -32), so the string must start with "34 H ". The whole string is the
		// failure message.
		assertTrue(utm, utm.startsWith("34 H "));
		double[] latlon = coordinates.utm2LatLon(utm);
		assertEquals(-33.9, latlon[0], 1e-9);
		assertEquals(18.4, latlon[1], 1e-9);
	}
}
