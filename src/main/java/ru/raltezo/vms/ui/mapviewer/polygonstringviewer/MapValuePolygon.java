/*
 * Map value that keeps the centre and zoom through its superclass and hands all flag and polygon
 * calls to a PolygonStringPresentation.
 */
package ru.raltezo.vms.ui.mapviewer.polygonstringviewer;

import com.vividsolutions.jts.geom.Polygon;

import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.newmapviewer.MapValueWithTrackNew;

public class MapValuePolygon extends MapValueWithTrackNew {

	private PolygonStringPresentation presentation;

	public MapValuePolygon(double lat, double lon, int zoom, PolygonStringPresentation presentation) {
		super(lat, lon, zoom);
		this.presentation = presentation;
	}

	public GeoPosition[] getFlags() {
		return presentation.getFlags();
	}


	public void setFlagFromMap(GeoPosition flag) {
		presentation.setFlagFromMap(flag);
	}

	public Polygon getPolygon() {
		// Without a presentation no polygon is reported.
		if (presentation==null)
			return null;
		return presentation.getPolygon();
	}

}
