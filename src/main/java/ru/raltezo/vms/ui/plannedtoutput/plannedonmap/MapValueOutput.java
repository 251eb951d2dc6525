/*
 * Map value for planned outputs. It holds the PlannedOutputOnMap data and a back-reference to the
 * map viewer, which MapViewer.setValue fills in. The change methods centre or repaint that viewer.
 * init zooms either to the bounding box of the given positions or to the default track view.
 */
package ru.raltezo.vms.ui.plannedtoutput.plannedonmap;

import java.util.List;

import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.MapValue;
import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;

public class MapValueOutput extends MapValue implements IMapValue{
	
    /**
     * Null until a MapViewer receives this value. The change methods skip their work while it is
     * null, but init uses it directly, so init must run after the value is attached.
     */
    ru.raltezo.vms.ui.mapviewer.MapViewer mapViewer;
    
    public PlannedOutputOnMap getInformation() {
		return information;
	}

	public void setInformation(PlannedOutputOnMap information) {
		this.information = information;
	}

	PlannedOutputOnMap information;

	public MapValueOutput(double lat, double lon, int zoom) {
		super(lat, lon, zoom);;
	}
	
    /**
     * Centres on the selection's coordinates, or just repaints when nothing with a position is selected; does
     * nothing until a viewer is attached.
     */
    public void change(PlannedOutputToView sel){
		if(mapViewer!=null) {
					
			if(sel!=null&&sel.getData()!=null){
				mapViewer.setCenterPosition(new double[]{sel.getData().getLat(),sel.getData().getLon()});	
			}
			else {
				mapViewer.repaint();
			}
		}
	}
	
    public void change(){
		if(mapViewer!=null) mapViewer.repaint();
	}

	public void init(List<GeoPosition> gpl) {
		// A null or empty list falls back to the viewer's default zoom.
		if(gpl==null||gpl.size()==0){
			mapViewer.zoomToTracks();
			return;
		}
		
		// Builds a box in the order minLat, maxLat, minLon, maxLon, skipping null entries. For
		// example, (55.7, 37.6) and (59.9, 30.3) give [55.7, 59.9, 30.3, 37.6]. If every entry is
		// null, minLat stays null and the default zoom is used.
		Double minLat=null,maxLat=null,minLon=null,maxLon=null;
		for(GeoPosition d  :gpl){
			if(d!=null){
					if(minLat==null||d.getLatitude()<minLat) minLat = d.getLatitude();   
					if(maxLat==null||d.getLatitude()>maxLat) maxLat = d.getLatitude();	
					if(minLon==null||d.getLongitude()<minLon) minLon = d.getLongitude();   
					if(maxLon==null||d.getLongitude()>maxLon) maxLon = d.getLongitude();         
				}			
			}
	
		if(minLat!=null){
			mapViewer.zoomToTracks(new Double[]{minLat,maxLat,minLon,maxLon});
			return;
		}
		mapViewer.zoomToTracks();
	}
}
