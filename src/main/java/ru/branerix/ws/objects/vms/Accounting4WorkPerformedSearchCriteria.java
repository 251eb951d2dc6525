/*
 * Search criteria for performed work, adding government contract ids, unit of measure ids and a
 * scope value to CommonSearchCriteria.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class Accounting4WorkPerformedSearchCriteria extends CommonSearchCriteria {

    //Фильтр по ID государственного контракта
    private Long[] governmentContractIdList;

    //Фильтр по ID единицы измерения
    private Long[] unitsIdList;

    //Фильтр по объёму
    private String scope;


    public Long[] getGovernmentContractIdList() {
        return governmentContractIdList;
    }

    public void setGovernmentContractIdList(Long[] governmentContractIdList) {
        this.governmentContractIdList = governmentContractIdList;
    }

    public Long[] getUnitsIdList() {
        return unitsIdList;
    }

    public void setUnitsIdList(Long[] unitsIdList) {
        this.unitsIdList = unitsIdList;
    }

    public String getScope() {
        return scope;
    }

    /**
     * The scope filter is a String, not a number, so no numeric format is enforced on it here.
     */
    public void setScope(String scope) {
        this.scope = scope;
    }
}
