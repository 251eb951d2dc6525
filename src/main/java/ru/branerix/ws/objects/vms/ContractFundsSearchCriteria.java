/*
 * Contract funds criteria adding one government contract id list to CommonSearchCriteria; the
 * setter keeps the caller's array reference.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class ContractFundsSearchCriteria extends CommonSearchCriteria {

    //Фильтр по ID государственного контракта
    private Long[] contractIdList;

    public Long[] getContractIdList() {
        return contractIdList;
    }

    public void setContractIdList(Long[] contractIdList) {
        this.contractIdList = contractIdList;
    }
}
