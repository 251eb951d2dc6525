/*
 * Serializable latitude and longitude pair held as boxed Doubles, so either may be null. It can be
 * built by the two-argument constructor, by the no-argument constructor plus setters, or by the
 * static getPoint factory. toString renders both values.
 */
package ru.branerix.ws.objects.cartography;

import java.io.Serializable;

public class GPSPoint implements Serializable {
	private static final long serialVersionUID = 7262928929299345048L;
	private Double lat;
    private Double lon;
    
    public GPSPoint(Double lat, Double lon) {
        this.lat = lat;
        this.lon = lon;
    }
    
    public GPSPoint() {
        
    }
    
    public Double getLat() {
        return lat;
    }
    
    public void setLat(Double lat) {
        this.lat = lat;
    }
    
    public Double getLon() {
        return lon;
    }
    
    public void setLon(Double lon) {
        this.lon = lon;
    }
    
    /**
     * Gives the same result as the two-argument constructor; it assigns the fields directly rather
     * than through the setters.
     */
    public static GPSPoint getPoint(Double lat, Double lon) {
        GPSPoint p = new GPSPoint();
        p.lat = lat;
        p.lon = lon;
        return p;
    }        
    
    @Override
    public String toString() {
        // Null coordinates print as the word null, for example GPSPoint {lat = null, lon = 37.6}.
        return new StringBuilder("GPSPoint {lat = ")
                .append(this.lat)
                .append(", lon = ")
                .append(this.lon)
                .append("}").toString();
    }
    
}
