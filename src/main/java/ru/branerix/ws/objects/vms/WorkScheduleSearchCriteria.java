/*
 * Adds three id-list filters and a scope string to the shared CommonSearchCriteria. Each accessor
 * stores or returns its field as given, with no validation.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class WorkScheduleSearchCriteria extends CommonSearchCriteria {

    /**
     * Arrays are kept by reference, so if the caller edits one after setting it, the criteria
     * change too.
     */
    private Long governmentContractIdList[];
    private Long nameOfWorkIdList[];
    private Long unitsIdList[];
    private String scope;

    public Long[] getGovernmentContractIdList() {
        return governmentContractIdList;
    }

    public void setGovernmentContractIdList(Long[] governmentContractIdList) {
        this.governmentContractIdList = governmentContractIdList;
    }

    public Long[] getNameOfWorkIdList() {
        return nameOfWorkIdList;
    }

    public void setNameOfWorkIdList(Long[] nameOfWorkIdList) {
        this.nameOfWorkIdList = nameOfWorkIdList;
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

    public void setScope(String scope) {
        this.scope = scope;
    }

}
