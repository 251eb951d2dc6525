/*
 * Persistent road-network element for a transport node. It extends RoadNetwork with a many-to-one
 * link to an intersection-type directory entry, a clearance height and a free-text list of
 * crossing roads.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

/**
 * Транспортный узел
 *
 */
@Entity
public class TransportNode extends RoadNetwork {
    
    private static final long serialVersionUID = -162752877834977349L;
    
    private TypeTrafficIntersection typeTrafficIntersection; // Тип пересечения
    private Double maxHeight; // Габарит по высоте проезда (м.)
    private String crossingRoads; // Пересекаемые дороги
    
    /**
     * Each node points to at most one TypeTrafficIntersection, and one type may be shared by many
     * nodes. Null leaves it unset.
     */
    @ManyToOne
    public TypeTrafficIntersection getTypeTrafficIntersection() {
        return typeTrafficIntersection;
    }
    
    public void setTypeTrafficIntersection(TypeTrafficIntersection typeTrafficIntersection) {
        this.typeTrafficIntersection = typeTrafficIntersection;
    }
    
    public Double getMaxHeight() {
        return maxHeight;
    }
    
    public void setMaxHeight(Double maxHeight) {
        this.maxHeight = maxHeight;
    }
    
    public String getCrossingRoads() {
        return crossingRoads;
    }
    
    public void setCrossingRoads(String crossingRoads) {
        this.crossingRoads = crossingRoads;
    }
}
