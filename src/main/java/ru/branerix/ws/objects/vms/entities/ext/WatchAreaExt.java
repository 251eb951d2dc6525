/*
 * Adds three fields to the watch-area entity: a map-visibility flag, a PostGIS geometry and a JTS
 * geometry. Nothing here converts between the two geometry fields, so each is set and read on its
 * own.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import org.postgis.Geometry;

import ru.branerix.ws.objects.vms.entities.WatchArea;

public class WatchAreaExt extends WatchArea {

	private static final long serialVersionUID = 2433649356259374375L;
	
	/**
	 * Has a getter but no setter here, so it stays false unless code in this package or a subclass
	 * assigns it.
	 */
	boolean showOnMap;
	Geometry currentPolygon;
	com.vividsolutions.jts.geom.Geometry jtsp;

	public boolean isShowOnMap() {
		return showOnMap;
	}
	public Geometry getCurrentPolygon() {
		return currentPolygon;
	}
	public void setCurrentPolygon(Geometry currentPolygon) {
		this.currentPolygon = currentPolygon;
	}
	public com.vividsolutions.jts.geom.Geometry getJtsp() {
		return jtsp;
	}
	public void setJtsp(com.vividsolutions.jts.geom.Geometry jtsp) {
		this.jtsp = jtsp;
	}

}
