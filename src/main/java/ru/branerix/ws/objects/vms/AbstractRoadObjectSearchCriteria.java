/*
 * Base criteria adding a road id list to CommonSearchCriteria; the setter keeps the caller's array
 * reference rather than a copy.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class AbstractRoadObjectSearchCriteria extends CommonSearchCriteria {

    //Список ID дорог
    private Long[] roadIdList;

    public Long[] getRoadIdList() {
        return roadIdList;
    }

    public void setRoadIdList(Long[] roadIdList) {
        this.roadIdList = roadIdList;
    }
}
