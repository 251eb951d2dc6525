/*
 * Map state for route editing. It adds to MapValue two picked points, the route as a PathElement
 * array, the selected element index and a colour. MapViewerRoute fills p1 and p2 from Ctrl+clicks
 * and select from plain clicks.
 */
package ru.raltezo.cartography.routes;

import java.awt.Color;

import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.cartography.mapviewer.MapValue;
import ru.branerix.ws.objects.cartography.PathElement;

public class MapValueRoute extends MapValue {
	GeoPosition p1;
	GeoPosition p2;
	/**
	 * Null until a route is set. The selection index refers to positions in this array.
	 */
	PathElement[] route;
	/**
	 * Index of the chosen path element, from 0.
	 */
	Integer select;
	Color color;

	public Integer getSelect() {
		return select;
	}

	public void setSelect(Integer select) {
		this.select = select;
	}

	public MapValueRoute(Double lat, Double lon, int zoom)  {
		super(lat, lon, zoom);
	}

	public PathElement[] getRoute() {
		return route;
	}

	public void setRoute(PathElement[] route) {
		this.route = route;
	}

	public GeoPosition getP1() {
		return p1;
	}

	public void setP1(GeoPosition p1) {
		this.p1 = p1;
	}

	public GeoPosition getP2() {
		return p2;
	}

	public void setP2(GeoPosition p2) {
		this.p2 = p2;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

}
