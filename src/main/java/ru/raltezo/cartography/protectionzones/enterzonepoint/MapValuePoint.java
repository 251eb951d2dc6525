/*
 * Map value that carries an EnterZonePoint and reports the bounding box of its nodes to the
 * MapValue machinery, in the order minLat, maxLat, minLon, maxLon.
 */
package ru.raltezo.cartography.protectionzones.enterzonepoint;

import ru.raltezo.cartography.mapviewer.MapValue;
import ru.branerix.ws.objects.cartography.entities.Node;

public class MapValuePoint extends MapValue {

	public EnterZonePoint getZonePoint() {
		return zonePoint;
	}

	public void setZonePoint(EnterZonePoint zonePoint) {
		this.zonePoint = zonePoint;
	}

	public EnterZonePoint zonePoint;

	public MapValuePoint(double lat, double lon, int zoom) {
		super(lat, lon, zoom);
	}

	/**
	 * Returns null when no point is set or it has no nodes; otherwise one pass widens each bound,
	 * e.g. nodes (55.1, 37.5) and (55.3, 37.2) give [55.1, 55.3, 37.2, 37.5].
	 */
	@Override
	public Double[] getMinMaxWay() {

		Double minLat = null;
		Double maxLat = null;
		Double minLon = null;
		Double maxLon = null;

		if (zonePoint != null) {

			for (Node node : zonePoint.getNodes()) {

				if (minLat == null || node.getLat() < minLat)
					minLat = node.getLat();
				if (maxLat == null || node.getLat() > maxLat)
					maxLat = node.getLat();

				if (minLon == null || node.getLon() < minLon)
					minLon = node.getLon();
				if (maxLon == null || node.getLon() > maxLon)
					maxLon = node.getLon();
			}

			if (minLat == null)
				return null;

			return new Double[] { minLat, maxLat, minLon, maxLon };
		} else
			return null;

	}
}
