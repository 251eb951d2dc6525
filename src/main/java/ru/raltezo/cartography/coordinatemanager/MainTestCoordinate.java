/*
 * Runnable check that fits a local plane from control rows [lat, lon, localX, localY] with
 * getTransformation and then round-trips the first three points WGS→local→WGS, printing both
 * stages so they can be compared with the inputs.
 */
package ru.raltezo.cartography.coordinatemanager;

import java.util.ArrayList;
import java.util.List;

public class MainTestCoordinate {

	public static void testRybinsk() {
		// рыбинск
		List<Double[]> ll = new ArrayList<>();
		// The first control point is the local origin (0, 0).
		ll.add(new Double[] { 58.0484775, 38.8581319444, 0., 0. });
		ll.add(new Double[] { 58.0495691667, 38.8487833333, 121.25, -552.151 });
		ll.add(new Double[] { 58.0418941667, 38.8608136111, -733.151, 158.882 });
		// These three rows lie thousands of units from the origin, which spreads the control
		// points far wider than the first three alone.
		ll.add(new Double[] { 58.0879795, 38.6911834, 4403.9801, -9851.8302 });
		ll.add(new Double[] { 58.0973803, 38.6785194, 5456.34, -10594.2107 });
		ll.add(new Double[] { 58.0870927, 38.6938519, 4306.7997, -9693.8398 });
		CoordinateManager m = new CoordinateManager();
		Double dd[] = m.getTransformation(ll);
		List<Double[]> l1 = new ArrayList<>();
		l1.add(new Double[] { 58.0484775, 38.8581319444 });
		l1.add(new Double[] { 58.0495691667, 38.8487833333 });
		l1.add(new Double[] { 58.0418941667, 38.8608136111 });

		// dd is passed straight on as koof, so the printed x, y should come close to the local
		// values given above.
		List<Double[]> l2 = m.transformWGStoMSK(l1, dd);
		for (Double[] d : l2) {
			System.out.println("x = " + d[0] + " y = " + d[1]);
		}
		List<Double[]> l3 = m.transformMSKtoWGS(l2, dd);
		for (Double[] d : l3) {
			System.out.println("lat = " + d[0] + " lon = " + d[1]);
		}

	}

	public static void testYar() {
		List<Double[]> ll = new ArrayList<>();
		ll.add(new Double[] { 57.62213522070706 /* lat */, 39.89753572872385/* lon */, 634.0379558952501 /* x */,
				2.2170440169282273 /* y */ });
		// This point repeats the first point's longitude and differs only in latitude.
		ll.add(new Double[] { 57.62219477190532 /* lat */, 39.89753572872385 /* lon */, 512.6881493556292 /* x */,
				1.3156317210474562 /* y */ });
		ll.add(new Double[] { 57.605967072809015 /* lat */, 39.91840585988397/* lon */, 1990.5101739138033/* x */,
				-1716.7239451814717/* y */ });

		CoordinateManager m = new CoordinateManager();
		Double dd[] = m.getTransformation(ll);
		List<Double[]> l1 = new ArrayList<>();
		l1.add(new Double[] { 57.62213522070706, 39.89753572872385 });
		l1.add(new Double[] { 57.62219477190532, 39.89753572872385 });
		l1.add(new Double[] { 57.605967072809015, 39.91840585988397 });

		List<Double[]> l2 = m.transformWGStoMSK(l1, dd);
		for (Double[] d : l2) {
			System.out.println("x = " + d[0] + " y = " + d[1]);
		}
		List<Double[]> l3 = m.transformMSKtoWGS(l2, dd);
		for (Double[] d : l3) {
			System.out.println("lat = " + d[0] + " lon = " + d[1]);
		}

	}

	/**
	 * Only the Rybinsk set runs; testYar is not called.
	 */
	public static void main(String[] args) {
		testRybinsk();
	}
}
