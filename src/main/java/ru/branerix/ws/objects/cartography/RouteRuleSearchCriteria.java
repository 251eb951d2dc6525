package ru.branerix.ws.objects.cartography;

import ru.branerix.ws.objects.CommonSearchCriteria;

// ru.branerix.ModelMap.Sadv_rules_transport_xml
public class RouteRuleSearchCriteria extends CommonSearchCriteria
{
    //получаем все правила которыми владеют организации(вышестоящие или вышестоящие и их дети)
    private Long[] ownerIdList;

    /**
     * Returns the stored array itself, so callers that modify it also change these criteria.
     */
    public Long[] getOwnerIdList()
    {
        return ownerIdList;
    }

    public void setOwnerIdList(Long[] ownerIdList)
    {
        this.ownerIdList = ownerIdList;
    }
}
