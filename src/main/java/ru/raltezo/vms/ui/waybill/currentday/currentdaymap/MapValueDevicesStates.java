/*
 * Joins the map view to the current-day warrant. It holds the MapValue with the start centre and
 * zoom, the WarrantOnCurrentDay whose vehicles are drawn, and the viewer. The setters write to the
 * MapValue and to the viewer, each only when it is set. The getters read only the viewer, so
 * mapViewer must be set first.
 */
package ru.raltezo.vms.ui.waybill.currentday.currentdaymap;

import ru.raltezo.vms.ui.mapviewer.MapValue;
import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.imap.IMapViewer;
import ru.raltezo.vms.ui.waybill.currentday.WarrantOnCurrentDay;

public class MapValueDevicesStates implements IMapValue {

	/**
	 * Assigned by MapViewerDevicesStates.setValue; null until then.
	 */
	public IMapViewer mapViewer;

	private MapValue mapValue;

	WarrantOnCurrentDay warrantOnCurrentDay;

	public WarrantOnCurrentDay getWarrantOnCurrentDay() {
		return warrantOnCurrentDay;
	}

	public void setWarrantOnCurrentDay(WarrantOnCurrentDay warrantOnCurrentDay) {
		this.warrantOnCurrentDay = warrantOnCurrentDay;
	}

	public MapValueDevicesStates(double lat, double lon, int zoom) {
		this.mapValue = new MapValue(lat, lon, zoom);
	}

	public int getZoomValue() {
		return mapViewer.getZoomValue();
	}

	public double[] getCenterPosition() {
		return mapViewer.getCenterPosition();
	}

	/**
	 * latlon[0] is latitude and latlon[1] longitude.
	 */
	public void setCenterPosition(double[] latlon) {
		if (mapValue != null){
			mapValue.setLat(latlon[0]);
			mapValue.setLon(latlon[1]);
		}
		if (mapViewer != null) {
			mapViewer.setCenterPosition(latlon);
		}
	}
	public void setZoomValue(int zoom) {
		if (mapValue != null){
			mapValue.setZoom(zoom);
		}
		if (mapViewer != null) {
			mapViewer.setZoomValue(zoom);
		}
	}
	public MapValue getMapValue() {
		return mapValue;
	}

	public void setMapValue(MapValue mapValue) {
		this.mapValue = mapValue;
	}

}
