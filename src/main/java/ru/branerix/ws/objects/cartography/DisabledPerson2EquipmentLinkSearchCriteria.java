/*
 * Holds two optional Long ID arrays and a quick-search string as extra search filters on top of
 * CommonSearchCriteria, each stored and returned by plain accessors with no checks or defaults.
 */
package ru.branerix.ws.objects.cartography;

import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * Two optional ID filters. The arrays are held by reference and not copied.
 */
public class DisabledPerson2EquipmentLinkSearchCriteria extends CommonSearchCriteria
{

    private Long[] disabledPersonKindIdList;
    private Long[] equipmentKindIdList;
    
    
    public Long[] getDisabledPersonKindIdList ()
    {
        return disabledPersonKindIdList;
    }
    
    
    public void setDisabledPersonKindIdList ( Long[] disabledPersonKindIdList )
    {
        this.disabledPersonKindIdList = disabledPersonKindIdList;
    }
    
    
    public Long[] getEquipmentKindIdList ()
    {
        return equipmentKindIdList;
    }
    
    
    public void setEquipmentKindIdList ( Long[] equipmentKindIdList )
    {
        this.equipmentKindIdList = equipmentKindIdList;
    }
    
    


    /**
     * The text is kept exactly as given, since nothing here trims, validates or escapes it.
     */
    private String quickSearch;

    public String getQuickSearch()
    {
        return quickSearch;
    }

    public void setQuickSearch(String quickSearch)
    {
        this.quickSearch = quickSearch;
    }
}
