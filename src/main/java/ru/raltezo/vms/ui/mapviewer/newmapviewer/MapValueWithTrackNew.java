/*
 * Holds a map view's center and zoom in a MapValue, together with the track and info-point lists
 * to draw. The center and zoom setters update both the stored MapValue and the attached viewer,
 * while the getters read only from the viewer.
 */
package ru.raltezo.vms.ui.mapviewer.newmapviewer;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.vms.ui.mapviewer.MapValue;
import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.imap.IMapViewerWithTrack;

public class MapValueWithTrackNew implements IMapValue {
	
	
	/**
	 * Set by MapViewerWithTrackNew.setValue. Until then getZoomValue and getCenterPosition throw
	 * NullPointerException.
	 */
	public IMapViewerWithTrack mapViewerWithTrack;
	
	
	
	private MapValue mapValue;
	

	public MapValue getMapValue() {
		return mapValue;
	}

	public void setMapValue(MapValue mapValue) {
		this.mapValue = mapValue;
	}

	public MapValueWithTrackNew(double lat, double lon, int zoom) {
		this.mapValue=new MapValue( lat,  lon,  zoom);
	}

	

	List<TrackData> tracksdata = new ArrayList<TrackData>();

	/**
	 * Returns the live list, so callers' changes affect what is drawn.
	 */
	public List<TrackData> getTracksData() {
		return tracksdata;
	}

	public void setTracksData(List<TrackData> tracksdata) {
		this.tracksdata = tracksdata;
	}

	public void addTrack(TrackData t) {
		tracksdata.add(t);
	}
	
	List<InfoPoint> listPoint = new ArrayList<InfoPoint>();

	public List<InfoPoint> getListPoint() {
		return listPoint;
	}

	public void setListPoint(List<InfoPoint> listPoint) {
		this.listPoint = listPoint;
	}
	public void addPoint(InfoPoint p) {
		listPoint.add(p);
	}
	
	
	public int getZoomValue() {		
		return this.mapViewerWithTrack.getZoomValue();
	}


	public double[] getCenterPosition() {
		return this.mapViewerWithTrack.getCenterPosition();
	}

	/**
	 * latlon[0] is the latitude and latlon[1] the longitude.
	 */
	public void setCenterPosition(double[] latlon) {
		if(mapValue != null){
			this.mapValue.setLat(latlon[0]);
			this.mapValue.setLon(latlon[1]);
		}
		if(mapViewerWithTrack != null){
			this.mapViewerWithTrack.setCenterPosition(latlon);
		}
		
	}

	public void setZoomValue(int zoom) {
		if(this.mapValue!=null) {this.mapValue.setZoom(zoom);}
		if(this.mapViewerWithTrack!=null) {this.mapViewerWithTrack.setZoomValue(zoom);}		
	}
	
}
