/*
 * Serializable input for a route calculation: a start and end GPSPoint, a rules-set id, a start
 * time and an array of transport-type ids. It only stores values, and the no-argument constructor
 * leaves every field null until the setters fill them.
 */
package ru.branerix.ws.objects.cartography;

import java.io.Serializable;
import java.util.Date;

public class CalculateRouteParams implements Serializable {
	/**
	 * Fixed serial version; changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 8099133024700305041L;
	/**
	 * GPSPoint implements Serializable, which default serialization needs for these non-transient
	 * fields.
	 */
	private GPSPoint from;
    private GPSPoint to;
    private Long rulesSetId;
    private Date startRouteAt;
    private Long[] transportTypeIDs;
    
    public CalculateRouteParams() {
        
    }
    
    public GPSPoint getFrom() {
        return from;
    }
    
    public void setFrom(GPSPoint from) {
        this.from = from;
    }
    
    public GPSPoint getTo() {
        return to;
    }
    
    public void setTo(GPSPoint to) {
        this.to = to;
    }

    public Long getRulesSetId() {
        return rulesSetId;
    }

    public void setRulesSetId(Long rulesSetId) {
        this.rulesSetId = rulesSetId;
    }

    public Date getStartRouteAt() {
        return startRouteAt;
    }

    public void setStartRouteAt(Date startRouteAt) {
        this.startRouteAt = startRouteAt;
    }

    public Long[] getTransportTypeIDs() {
        return transportTypeIDs;
    }

    public void setTransportTypeIDs(Long[] transportTypeIDs) {
        this.transportTypeIDs = transportTypeIDs;
    }
    
    
}
