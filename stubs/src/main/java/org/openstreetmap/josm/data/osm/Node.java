package org.openstreetmap.josm.data.osm;

import org.openstreetmap.josm.data.coor.LatLon;

/** Stand-in for JOSM's Node: a primitive at a position. */
public class Node extends OsmPrimitive {
	private LatLon coor;

	public Node() {
	}

	public Node(LatLon coor) {
		this.coor = coor;
	}

	public void setCoor(LatLon coor) {
		this.coor = coor;
	}

	public LatLon getCoor() {
		return coor;
	}
}
