/*
 * Holds the mutable state of one vehicle shown on a route: a fixed id plus the last reported time,
 * position, speed, azimuth, direction index and a selection flag.
 */
package ru.raltezo.vms.ui.routesshow;

/**
 * A car on a route: its id and its last position from the websocket (time t, coordinates, speed,
 * azimuth, direction index on the route).
 */
public class Car {
    /**
     * There is no setter, so the id stays fixed for the object's life. The fields are
     * package-private, so code in this package can change them without the accessors.
     */
    String id;
    long t;
    double lat;
    double lon;
    double speed;
    double azimuth;
    int direction;
    /**
     * Starts false. Like the numeric fields, which start at zero, it keeps its default until a
     * setter runs.
     */
    boolean select;

    public Car(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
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

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public double getAzimuth() {
        return azimuth;
    }

    public void setAzimuth(double azimuth) {
        this.azimuth = azimuth;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
