/*
 * Extends the road-network search criteria with a list of intersection type ids and a free-text
 * crossing-roads filter, each stored as given.
 */
package ru.branerix.ws.objects.vms;

public class TransportNodeSearchCriteria extends AbstractRoadNetworkSearchCriteria {

    private Long[] typeTrafficIntersectionIdList;
    
    /**
     * A single string, not a list of ids, kept without parsing, so its format is whatever the
     * caller supplies.
     */
    private String crossingRoads;

    public Long[] getTypeTrafficIntersectionIdList() {
        return typeTrafficIntersectionIdList;
    }

    public void setTypeTrafficIntersectionIdList(Long[] typeTrafficIntersectionIdList) {
        this.typeTrafficIntersectionIdList = typeTrafficIntersectionIdList;
    }
    
    public String getCrossingRoads() {
		return crossingRoads;
	}

	public void setCrossingRoads(String crossingRoads) {
		this.crossingRoads = crossingRoads;
	}
}
