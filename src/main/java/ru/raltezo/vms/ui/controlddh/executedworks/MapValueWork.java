/*
 * Map model for the executed-works form. It holds the initial centre and zoom through MapValue, a
 * back link to the owning ExecutedWorks, and the MapViewer that draws it. change repaints the map,
 * center moves it, and init fits the view to a list of positions or falls back to the viewer's own
 * track zoom. mapViewer must be set before center or init is called; only change tolerates it
 * being null.
 */
package ru.raltezo.vms.ui.controlddh.executedworks;

import java.util.List;

import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.MapValue;
import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;

public class MapValueWork extends MapValue implements IMapValue {
	public MapViewer mapViewer;

	ExecutedWorks information;

	public MapValueWork(double lat, double lon, int zoom) {
		super(lat, lon, zoom);
	}

	public ExecutedWorks getInformation() {
		return information;
	}

	public void setInformation(ExecutedWorks information) {
		this.information = information;
	}

	public void change() {
		if (mapViewer != null) {
			mapViewer.repaint();
		}

	}

	public void center(GeoPosition gp) {

		if (gp != null)
			mapViewer.setCenterPosition(new double[] { gp.getLatitude(), gp.getLongitude() });

	}

	public void init(List<GeoPosition> gpl) {

		if (gpl == null || gpl.size() == 0) {
			mapViewer.zoomToTracks();
		} else {
			Double minLat = null;
			Double maxLat = null;

			Double minLon = null;
			Double maxLon = null;

			// bounding box of all non-null positions
			for (GeoPosition d : gpl) {
				if (d == null)
					continue;

				if (minLat == null || d.getLatitude() < minLat)
					minLat = d.getLatitude();
				if (maxLat == null || d.getLatitude() > maxLat)
					maxLat = d.getLatitude();

				if (minLon == null || d.getLongitude() < minLon)
					minLon = d.getLongitude();

				if (maxLon == null || d.getLongitude() > maxLon)
					maxLon = d.getLongitude();

			}
			// minLat stays null only when every entry is null. Bounds are passed in the order
			// minLat, maxLat, minLon, maxLon.
			if (minLat != null)
				mapViewer.zoomToTracks(new Double[] { minLat, maxLat, minLon, maxLon });
			else
				mapViewer.zoomToTracks();
		}

	}

}
