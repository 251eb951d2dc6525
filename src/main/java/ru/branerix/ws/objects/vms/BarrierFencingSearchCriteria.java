/*
 * Barrier fencing criteria: inherits road ids, equipment type ids and road section, and adds a
 * fence type id list.
 */
package ru.branerix.ws.objects.vms;

public class BarrierFencingSearchCriteria extends  AbstractRoadSafetySearchCriteria{
    //Фильтр по типу ограждения
    private Long[] typeBarrierFencesIdList;

    public Long[] getTypeBarrierFencesIdList() {
        return typeBarrierFencesIdList;
    }

    public void setTypeBarrierFencesIdList(Long[] typeBarrierFencesIdList) {
        this.typeBarrierFencesIdList = typeBarrierFencesIdList;
    }
}
