/*
 * Map value that links an OperationalInformation panel to a MapViewer and drives its view. It
 * recentres on a chosen warrant in watch mode, repaints otherwise, and fits the view to a list of
 * positions.
 */
package ru.raltezo.vms.ui.police.operationalinformation;

import java.util.List;

import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.MapValue;
import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;

public class MapValueWarrant extends MapValue implements IMapValue {
	/**
	 * Never assigned in this class: the change methods skip work while it is null, but init needs
	 * it set.
	 */
	MapViewer mapViewer;
	OperationalInformation information;
	public MapValueWarrant(double lat, double lon, int zoom) {
		super(lat, lon, zoom);
	}

	public OperationalInformation getInformation() {
		return information;
	}

	public void setInformation(OperationalInformation information) {
		this.information = information;
	}
	
	/**
	 * 	Центрирование на выбранном наряде в режиме слежения, иначе перерисовка карты
	 */
	public void change(WarrantToView sel){
		if(mapViewer!=null)
			if(sel!=null && mapViewer.isWatch())
				mapViewer.setCenterPosition(new double[]{sel.getData().getLat(),sel.getData().getLon()});
			else
				mapViewer.repaint();
	}

	/**
	 * 	Перерисовка карты
	 */
	public void change(){
		if(mapViewer!=null)
			mapViewer.repaint();
	}

	public void init(List<GeoPosition> list) {
		// The bounds are the min and max latitude and longitude over the non-null positions; for
		// example, (55,37) and (56,38) give {55,56,37,38}.
		if(list!=null && list.size()!=0){
			Double minLat = null;
			Double maxLat = null;
			Double minLon = null;
			Double maxLon = null;		
			// читаем список объектов
	        for (GeoPosition g:list) {
	        	if(g!=null){
		        	if(minLat == null || g.getLatitude()<minLat)
		        		minLat = g.getLatitude();
		        	if(maxLat == null || g.getLatitude()>maxLat)
		        		maxLat = g.getLatitude();
		        	if(minLon == null || g.getLongitude()<minLon)
		        		minLon = g.getLongitude();
		        	if(maxLon == null || g.getLongitude()>maxLon)
		        		maxLon = g.getLongitude();
	        	}
	        }
	        // If every entry was null, the viewer falls back to zoomToTracks() with no bounds, as
	        // it does for an empty or null list.
	        if(minLat!=null)
	        	mapViewer.zoomToTracks(new Double[]{minLat,maxLat,minLon,maxLon});
			else
				mapViewer.zoomToTracks();
		}
		else
			mapViewer.zoomToTracks();
	}
	
}
