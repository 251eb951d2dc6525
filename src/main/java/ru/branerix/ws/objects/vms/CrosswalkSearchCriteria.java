/*
 * Crosswalk criteria adding a list of pedestrian crossing type ids to the filters inherited from
 * AbstractRoadNetworkSearchCriteria; the setter keeps the caller's array.
 */
package ru.branerix.ws.objects.vms;

public class CrosswalkSearchCriteria extends AbstractRoadNetworkSearchCriteria{
    //Фильтр по типу пешеходного наземного перехода
    private Long[] typePedestrianCrossingIdList;

    public Long[] getTypePedestrianCrossingIdList() {
        return typePedestrianCrossingIdList;
    }

    public void setTypePedestrianCrossingIdList(Long[] typePedestrianCrossingIdList) {
        this.typePedestrianCrossingIdList = typePedestrianCrossingIdList;
    }
}
