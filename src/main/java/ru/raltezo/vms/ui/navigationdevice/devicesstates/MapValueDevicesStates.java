/*
 * Holds the state of the device map view: a stored centre and zoom, the device entries keyed by
 * Long id, and a back-reference to the viewer that shows it.
 */
package ru.raltezo.vms.ui.navigationdevice.devicesstates;

import java.util.HashMap;

import ru.raltezo.vms.ui.mapviewer.MapValue;
import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.imap.IMapViewer;

public class MapValueDevicesStates implements IMapValue {

	public IMapViewer mapViewer;

	private MapValue mapValue;

	public MapValue getMapValue() {
		return mapValue;
	}

	public void setMapValue(MapValue mapValue) {
		this.mapValue = mapValue;
	}

	HashMap<Long, DeviceStatesViewer.WarrantRealTimeExt> mapWB;

	public HashMap<Long, DeviceStatesViewer.WarrantRealTimeExt> getMapWB() {
		return mapWB;
	}

	public void setMapWB(HashMap<Long, DeviceStatesViewer.WarrantRealTimeExt> mapWB) {
		this.mapWB = mapWB;
	}

	public MapValueDevicesStates(double lat, double lon, int zoom) {
		this.mapValue = new MapValue(lat, lon, zoom);
	}

	/**
	 * Reads from the attached viewer, so mapViewer must be set first; it is not checked for null
	 * here.
	 */
	public int getZoomValue() {
		return mapViewer.getZoomValue();
	}

	public double[] getCenterPosition() {
		return mapViewer.getCenterPosition();
	}

	/**
	 * latlon[0] is latitude and latlon[1] is longitude; the stored value and any attached viewer
	 * are both updated.
	 */
	public void setCenterPosition(double[] latlon){
		if (mapValue!=null) {
			mapValue.setLat(latlon[0]);
			mapValue.setLon(latlon[1]);
		}
		if (mapViewer!=null) mapViewer.setCenterPosition(latlon);
	}

	public void setZoomValue(int zoom) {
		if (mapValue!=null) mapValue.setZoom(zoom);
		if (mapViewer!=null) mapViewer.setZoomValue(zoom);
	}

}
