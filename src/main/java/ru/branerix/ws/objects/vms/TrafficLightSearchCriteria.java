/*
 * Extends the road-safety search criteria with one optional filter, a list of traffic-light type
 * ids, which is stored and returned by reference.
 */
package ru.branerix.ws.objects.vms;

public class TrafficLightSearchCriteria extends AbstractRoadSafetySearchCriteria {

    private Long[] typeTrafficLightIdList;

    public Long[] getTypeTrafficLightIdList() {
        return typeTrafficLightIdList;
    }

    public void setTypeTrafficLightIdList(Long[] typeTrafficLightIdList) {
        this.typeTrafficLightIdList = typeTrafficLightIdList;
    }
}
