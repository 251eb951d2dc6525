/*
 * Map value for the radio-beacon map that holds the beacon signals. MapViewer.setValue links the
 * viewer into it, so change can repaint and init can zoom.
 */
package ru.raltezo.vms.ui.police.radiobeacon;

import java.util.List;

import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.MapValue;
import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;

public class MapValueRadio extends MapValue implements IMapValue {

	MapViewer mapViewer;
	RadioBeanSignals signals;
	public RadioBeanSignals getSignals() {
		return signals;
	}
	public void setSignals(RadioBeanSignals signals) {
		this.signals = signals;
	}
	public MapValueRadio(double lat, double lon, int zoom) {
		super(lat, lon, zoom);
	}
	public void change(){
		if (mapViewer!=null) mapViewer.repaint();
	}
	
	/**
	 * Zooms to the box around the non-null positions, in the order minLat, maxLat, minLon, maxLon;
	 * for example (55.7, 37.6) and (55.8, 37.5) give {55.7, 55.8, 37.5, 37.6}. A null or empty
	 * list, or one holding only nulls, falls back to zoomToTracks().
	 */
	public void init(List<GeoPosition> gpl){
		if (gpl!=null && gpl.size()!=0){
			Double minLat=null,maxLat=null,minLon=null,maxLon=null;
			for (GeoPosition d:gpl){
				if (d!=null){
					if (minLat==null || d.getLatitude()<minLat) minLat=d.getLatitude();
					if (maxLat==null || d.getLatitude()>maxLat) maxLat=d.getLatitude();
					if (minLon==null || d.getLongitude()<minLon) minLon=d.getLongitude();
					if (maxLon==null || d.getLongitude()>maxLon) maxLon=d.getLongitude();
				}
			}
			if (minLat!=null)
			mapViewer.zoomToTracks(new Double[]{minLat, maxLat, minLon, maxLon});else
				mapViewer.zoomToTracks();
		}else
			mapViewer.zoomToTracks();		
	}
}
