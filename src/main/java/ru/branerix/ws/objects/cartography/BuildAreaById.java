/*
 * Serializable bean pairing a nullable Long object id with a radius in meters.
 */
package ru.branerix.ws.objects.cartography;

import java.io.Serializable;

public class BuildAreaById implements Serializable {
    private static final long serialVersionUID = 4983613732765450224L;
    private Long id;
    /**
     * Primitive double, so it reads 0.0 when never set and cannot be null, unlike the Long id.
     */
    private double radiusInMeters;
    
    public Long getId() {
        return id;
    }
    
    public void setId(Long id) {
        this.id = id;
    }
    
    public double getRadiusInMeters() {
        return radiusInMeters;
    }
    
    public void setRadiusInMeters(double radius) {
        this.radiusInMeters = radius;
    }

}
