/*
 * Adds a technical-equipment type id list and a road section string to the inherited road id
 * filter; the barrier fencing and crash data criteria build on it.
 */
package ru.branerix.ws.objects.vms;

public class AbstractRoadSafetySearchCriteria extends  AbstractRoadObjectSearchCriteria{

    //Фильтр по типу технического средства
    private Long[] typeTrafficObjectIdList;
    //Номер участка дороги
    private String roadSection;

    public Long[] getTypeTrafficObjectIdList() {
        return typeTrafficObjectIdList;
    }

    public void setTypeTrafficObjectIdList(Long[] typeTrafficObjectIdList) {
        this.typeTrafficObjectIdList = typeTrafficObjectIdList;
    }

    public String getRoadSection() {
        return roadSection;
    }

    public void setRoadSection(String roadSection) {
        this.roadSection = roadSection;
    }
}
