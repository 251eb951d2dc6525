/*
 * Plain mutable holder: all three values are given together in the constructor, and each can be
 * changed later on its own.
 */
package ru.branerix.beanviewer.swing.mapviewer;

/**
 * Value shown by MapViewer: the centre of the map and its zoom.
 */
public class MapValue {
	private double lat;
	private double lon;
	private int zoom;

	public MapValue(double lat, double lon, int zoom) {
		this.lat = lat;
		this.lon = lon;
		this.zoom = zoom;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public double getLon() {
		return lon;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	public int getZoom() {
		return zoom;
	}

	public void setZoom(int zoom) {
		this.zoom = zoom;
	}
}
