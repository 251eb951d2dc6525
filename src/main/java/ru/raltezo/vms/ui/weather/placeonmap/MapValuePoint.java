/*
 * Map value for a single chosen point. setLatlon stores the GeoPosition and copies it into the
 * inherited lat and lon. The optional radius stays null until it is set, and only a set radius
 * makes PointPainter draw a shape around the point.
 */
package ru.raltezo.vms.ui.weather.placeonmap;

import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.mapviewer.MapValue;

public class MapValuePoint extends MapValue {
    
    

    public GeoPosition getLatlon() {
        return latlon;
    }

    /**
     * Reads the coordinates straight away, so a null argument throws NullPointerException.
     */
    public void setLatlon(GeoPosition latlon) {
        this.latlon = latlon;
        setLat(latlon.getLatitude());
        setLon(latlon.getLongitude());
    }

    private GeoPosition latlon;
    
    
    public MapValuePoint( double lat, double lon, int zoomAuto) {
        super(lat, lon, zoomAuto);
    }
    
    private Integer radius=null;

    public Integer getRadius() {
        return radius;
    }

    public void setRadius(Integer radius) {
        this.radius = radius;
    }
    

    
    
    
}
