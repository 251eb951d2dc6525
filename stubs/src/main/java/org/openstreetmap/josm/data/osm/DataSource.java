package org.openstreetmap.josm.data.osm;

import org.openstreetmap.josm.data.Bounds;

/** Stand-in for JOSM's DataSource: an area whose data was downloaded, and where from. */
public class DataSource {
	public final Bounds bounds;
	public final String origin;

	public DataSource(Bounds bounds, String origin) {
		this.bounds = bounds;
		this.origin = origin;
	}
}
