/*
 * Narrows the bounding box of the inherited map viewer to the nodes of the first track held in
 * mapValueWithTrack, ignoring any other tracks.
 */
package ru.raltezo.vms.ui.voiting;

import javax.swing.JComponent;

import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapViewerWithObstacle;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.TrackNDData;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;

public class MapViewer extends MapViewerWithObstacle {

	public MapViewer(UIFactory<JComponent> factory) {
		super(factory);

	}

	/**
	 * Finds the bounds in one pass, with each null bound taking the first node's value. For
	 * example, nodes (lat 55, lon 37) and (56, 36) give {55, 56, 36, 37}. The cast assumes the
	 * first track entry is a TrackNDData.
	 */
	@Override
	protected Double[] getMinMax() {
		Double minLat = null;
		Double maxLat = null;
		Double minLon = null;
		Double maxLon = null;

		if (mapValueWithTrack.getTracksNDData().size() > 0) {
			TrackNDData t = (TrackNDData) mapValueWithTrack.getTracksNDData().get(0);
			for (AbstractNDData d : t.getNodes()) {
				if (minLat == null || d.getLat() < minLat) {
					minLat = d.getLat();
				}
				if (maxLat == null || d.getLat() > maxLat) {
					maxLat = d.getLat();
				}
				if (minLon == null || d.getLon() < minLon) {
					minLon = d.getLon();
				}
				if (maxLon == null || d.getLon() > maxLon) {
					maxLon = d.getLon();
				}
			}
		}
		// No tracks, or a first track with no nodes, leaves every bound null, so the method
		// returns null instead of an array.
		if (minLat == null)
			return null;
		return new Double[] { minLat, maxLat, minLon, maxLon };
	}

}
