package org.openstreetmap.josm.data;

import org.openstreetmap.josm.data.coor.LatLon;

/** Stand-in for JOSM's Bounds: a latitude/longitude rectangle, grown by extend. */
public class Bounds {
	private LatLon min, max;

	/**
	 * Swapped corners are sorted into min and max here; JOSM's Bounds keeps them as given.
	 */
	public Bounds(LatLon a, LatLon b) {
		this(a);
		extend(b);
	}

	public Bounds(LatLon point) {
		min = max = point;
	}

	public void extend(LatLon ll) {
		min = new LatLon(Math.min(min.lat(), ll.lat()), Math.min(min.lon(), ll.lon()));
		max = new LatLon(Math.max(max.lat(), ll.lat()), Math.max(max.lon(), ll.lon()));
	}

	public LatLon getMin() {
		return min;
	}

	public LatLon getMax() {
		return max;
	}
}
