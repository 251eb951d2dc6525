/*
 * Ferry crossing criteria adding a ferry type id list to the inherited
 * AbstractRoadNetworkSearchCriteria filters.
 */
package ru.branerix.ws.objects.vms;

public class  CrossingSearchCriteria extends  AbstractRoadNetworkSearchCriteria{

    //Фильтр по типу Переправы
    private Long[] typeFerryIdList;


    public Long[] getTypeFerryIdList() {
        return typeFerryIdList;
    }

    public void setTypeFerryIdList(Long[] typeFerryIdList) {
        this.typeFerryIdList = typeFerryIdList;
    }
}
