/*
 * A map viewer for a MapValueDevicesStates. setValue passes the centre and zoom to MapViewer,
 * links the value back to this viewer and installs a MapDevicePainter. getValue copies the map's
 * live centre and zoom back into the MapValue before returning it. getMinMax gives the box around
 * the vehicles shown.
 */
package ru.raltezo.vms.ui.waybill.currentday.currentdaymap;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;

import ru.raltezo.vms.ui.mapviewer.MapViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.ws.objects.vms.NDDataThin;
import ru.branerix.ws.objects.vms.ext.WaybillRealTimeExt;

public class MapViewerDevicesStates extends MapViewer {

	MapDevicePainter<JXMapViewer> wpp;

	MapValueDevicesStates mapValueDevicesStates;

	public MapViewerDevicesStates(UIFactory<JComponent> cp) {
		super(cp);
	}

	/**
	 * A null value is ignored and leaves the earlier state in place. Each non-null call replaces the
	 * painter of the previous call.
	 */
	@Override
	public void setValue(Object value) {
		if (value != null) {
			this.mapValueDevicesStates = (MapValueDevicesStates) value;
			mapValueDevicesStates.mapViewer = this;
			super.setValue(mapValueDevicesStates.getMapValue());
			// Removing the old painter leaves a single marker layer after repeated calls.
			if (wpp != null) painter.removePainter(wpp);
			wpp = new MapDevicePainter<JXMapViewer>();
			wpp.setValue(mapValueDevicesStates);

			painter.addPainter(wpp);
		}
	}

	@Override
	public Object getValue() {
		// Keeps the stored centre and zoom in step with what the user has panned or zoomed to.
		if (mapValueDevicesStates != null && mapValueDevicesStates.getMapValue() != null) {
			mapValueDevicesStates.getMapValue().setLat(map.getMainMap().getCenterPosition().getLatitude());
			mapValueDevicesStates.getMapValue().setLon(map.getMainMap().getCenterPosition().getLongitude());
			mapValueDevicesStates.getMapValue().setZoom(map.getMainMap().getZoom());
		}
		return mapValueDevicesStates;
	}
	@Override
	protected boolean canGoToData() {
		return true;
	}

	@Override
	protected void init() {
		super.init();
	}

	@Override
	protected Double[] getMinMax() {
		Double minLat = null;
		Double maxLat = null;
		Double minLon = null;
		Double maxLon = null;
		// The warrant is read without a check, so it must be set before this runs.
		for (WaybillRealTimeExt w : mapValueDevicesStates.getWarrantOnCurrentDay().getWrt()) {
			if (!mapValueDevicesStates.getWarrantOnCurrentDay().getShowOnMaps().contains(w.getTransportId())) {
				continue;
			}

			NDDataThin d = w.getNddata();
			if (d != null) {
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
		// null when no shown vehicle has a position.
		if (minLat == null) {
			return null;
		}
		// The order is minLat, maxLat, minLon, maxLon; vehicles at (55.7, 37.6) and (55.8, 37.5)
		// give {55.7, 55.8, 37.5, 37.6}.
		return new Double[] { minLat, maxLat, minLon, maxLon };
	}
}
