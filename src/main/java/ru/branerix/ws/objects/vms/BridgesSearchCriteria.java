/*
 * Bridge criteria adding a bridge-structure type id list to the filters inherited from
 * AbstractRoadNetworkSearchCriteria.
 */
package ru.branerix.ws.objects.vms;

public class BridgesSearchCriteria extends AbstractRoadNetworkSearchCriteria{

    //Фильтр по типу мостового сооружения
    private Long[] typeOfBridgeIdList;

    public Long[] getTypeOfBridgeIdList() {
        return typeOfBridgeIdList;
    }

    public void setTypeOfBridgeIdList(Long[] typeOfBridgeIdList) {
        this.typeOfBridgeIdList = typeOfBridgeIdList;
    }
}
