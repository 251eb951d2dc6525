/*
 * Extends CommonSearchCriteria with three Long id arrays used as filters; each setter stores the
 * given reference and each getter returns it unchanged.
 */
package ru.branerix.ws.objects.cartography;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class DeliveredServicesAvailSearchCriteria extends CommonSearchCriteria
{

    /**
     * Any of these arrays may be null, and nothing here tells a null array apart from an empty
     * one.
     */
    private Long[] passordIdList;
    private Long[] disabledPersonKindIdList;
    private Long[] deliveredServicesIdList;
    
    public Long[] getPassordIdList ()
    {
        return passordIdList;
    }
    
    
    public void setPassordIdList(Long[] passordIdList)
    {
        this.passordIdList = passordIdList;
    }
    
    public Long[] getDisabledPersonKindIdList() {
        return disabledPersonKindIdList;
    }
    
    
    public void setDisabledPersonKindIdList ( Long[] disabledPersonKindIdList ) {
        this.disabledPersonKindIdList = disabledPersonKindIdList;
    }

    
    /**
     * Returns the array passed to the setter, not a copy.
     */
    public Long[] getDeliveredServicesIdList () {
        return deliveredServicesIdList;
    }

    
    public void setDeliveredServicesIdList ( Long[] deliveredServicesIdList ) {
        this.deliveredServicesIdList = deliveredServicesIdList;
    }
    
    

}
