/*
 * Map value that carries ControlDDH data and a back-link to the map.MapViewer showing it, which
 * that viewer sets in setValue. center and init delegate to the viewer and need the link to be
 * set, while change tolerates a missing viewer.
 */
package ru.raltezo.vms.ui.controlddh.map;

import java.util.List;

import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.controlddh.ControlDDH;
import ru.raltezo.vms.ui.mapviewer.MapValue;
import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;

public class MapValueTransport extends MapValue implements IMapValue {

	public MapViewer mapViewer;
	ControlDDH information;
    
    public MapValueTransport(double lat, double lon, int zoom) {
		super(lat, lon, zoom);
	}
    
    public ControlDDH getInformation() {
		return information;
	}

	public void setInformation(ControlDDH information) {
		this.information = information;
	}

	/**
	 * A null position is ignored and the map stays where it is.
	 */
	public void center(GeoPosition gp) {
		if (gp != null) {
			mapViewer.setCenterPosition(new double[]{gp.getLatitude(), gp.getLongitude()});
		}
	}

	/**
	 * A null or empty list falls back to the default zoomToTracks; otherwise it zooms to the box
	 * around the non-null positions. Example: (55.7, 37.6) and (55.8, 37.5) give [55.7, 55.8,
	 * 37.5, 37.6]. A list that holds only nulls also falls back to the default.
	 */
	public void init(List<GeoPosition> gpl) {
        if (gpl==null || gpl.size()==0) {
        	mapViewer.zoomToTracks();
        } else {
        	Double minLat = null;
	        Double maxLat = null;
	        Double minLon = null;
	        Double maxLon = null;
	        for (GeoPosition d : gpl) {
	    		if (d!=null) {
	    			if (minLat == null || d.getLatitude() < minLat) {
	    		        minLat = d.getLatitude();
	    		    }
	    		    if (maxLat == null || d.getLatitude() > maxLat) {
	    		        maxLat = d.getLatitude();
	    		    }
	    		    if (minLon == null || d.getLongitude() < minLon) {
	    		        minLon = d.getLongitude();
	    		    }
	    		    if (maxLon == null || d.getLongitude() > maxLon) {
	    		        maxLon = d.getLongitude();
	    		    }
	    		}
	    	}
	        if (minLat != null) {
	        	mapViewer.zoomToTracks(new Double[]{minLat, maxLat, minLon, maxLon});
	        } else {
	        	mapViewer.zoomToTracks();
	        }
        }
	}
	
	public void change() {
		if (mapViewer!=null) {
			mapViewer.repaint();
		}
	}

}
