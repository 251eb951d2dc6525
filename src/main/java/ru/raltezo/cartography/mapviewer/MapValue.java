/*
 * Holds the state shown on a map: the centre point, the zoom, the icons, two lists of ways (zones
 * and ways) and the display settings for ways and polygons. getMinMaxWay computes a bounding box
 * from the way list only.
 */
package ru.raltezo.cartography.mapviewer;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import ru.raltezo.cartography.mapviewer.painter.IconOnMap;
import ru.raltezo.cartography.mapviewer.painter.WayViewSettings;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;

public class MapValue {

    // Широта и долгота
    private double lat;
    private double lon;
    // Масштаб карты
    private int zoom;
    private WayViewSettings wayViewSetting = new WayViewSettings();
    /**
     * Set by an instance method during field initialisation, which runs before either constructor
     * body.
     */
    private WayViewSettings polygonViewSetting = defaultPolygonViewSetting();

    public MapValue() {}

    public MapValue(double lat, double lon, int zoom) {
        this.lat = lat;
        this.lon = lon;
        this.zoom = zoom;
    }


    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }
    
    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public int getZoom() {
        return zoom;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }
    
    /**
     * Starts as an empty list; setListIcons replaces the reference, so later add, remove and
     * delete calls act on the list that was passed in.
     */
    List<IconOnMap> listIcons = new ArrayList<IconOnMap>();
	public List<IconOnMap> getListIcons() {
		return listIcons;
	}
	public void addIconOnMap(IconOnMap m) {
		listIcons.add(m);
	}
	public void removeIconOnMap(IconOnMap m){
		listIcons.remove(m);
	}
	public void setListIcons(List<IconOnMap> listIcons) {
		this.listIcons = listIcons;
	}
	public void deleteAllIcons(){
		listIcons.clear();
	}
	
	
	/**
	 * Stays null until it is set; setZones with a null or empty array also stores null.
	 */
	List<Way> listZone;

	public List<Way> getListZone() {
		return listZone;
	}

	public void setListZone(List<Way> listZone) {
		this.listZone = listZone;
	}
	
	public void setZones(Way[] ways){
		setListZone(arrayWayToList(ways));
	}
	
	List<Way> listWay;

	public List<Way> getListWay() {
		return listWay;
	}

	public void setListWay(List<Way> listWay) {
		this.listWay = listWay;
	}
	
	public void setWays(Way[] ways){
		setListWay(arrayWayToList(ways));
	}
	
	/**
	 * Copies the array into a new list, or returns null when the array is null or empty.
	 */
	public List<Way> arrayWayToList(Way[] ways){
		if (ways==null||ways.length==0) return null;
		List<Way> listWay = new ArrayList<Way>();
		for (int i=0; i<ways.length; i++){
			listWay.add(ways[i]);
		}
		return listWay;
	}
	
	public WayViewSettings getWayViewSetting() {
		return wayViewSetting;
	}

	public void setWayViewSetting(WayViewSettings wayViewSetting) {
		this.wayViewSetting = wayViewSetting;
	}

	public WayViewSettings getPolygonViewSetting() {
		return polygonViewSetting;
	}

	public void setPolygonViewSetting(WayViewSettings polygonViewSetting) {
		this.polygonViewSetting = polygonViewSetting;
	}
	
	public WayViewSettings defaultPolygonViewSetting(){
		WayViewSettings v = new WayViewSettings();
		// Both colours are red; the pixel colour has alpha 70 and the line colour alpha 90.
		Color w1 = new Color(Color.RED.getRed(), Color.RED.getGreen(), Color.RED.getBlue(), 70);
		Color w2 = new Color(Color.RED.getRed(), Color.RED.getGreen(), Color.RED.getBlue(), 90);
		v.setColorLine(w2);
		v.setColorPixel(w1);
		return v;
	}
	
	 /**
	  * Returns {minLat, maxLat, minLon, maxLon} over every node of every way in listWay, ignoring
	  * zones. It returns null when listWay is null or contains no nodes. For example, nodes (10,
	  * 20) and (12, 18) give {10, 12, 18, 20}.
	  */
	 public Double[] getMinMaxWay(){
		 Double minLat = null, maxLat = null, minLon = null, maxLon = null;
		 
		 if (getListWay()!=null) {
			 for (Way w:getListWay()) {
				 for (Node d:w.getNodes()){
					 if (minLat==null||d.getLat()<minLat) minLat = d.getLat();
					 if (maxLat==null||d.getLat()>maxLat) maxLat = d.getLat();
					 if (minLon==null||d.getLon()<minLon) minLon = d.getLon();
					 if (maxLon==null||d.getLon()>maxLon) maxLon = d.getLon();
				 }
			 }
			 if (minLat==null) return null;
			 return new Double[]{minLat, maxLat, minLon, maxLon};
			 
		 }
		 return null;
	}
		
}
