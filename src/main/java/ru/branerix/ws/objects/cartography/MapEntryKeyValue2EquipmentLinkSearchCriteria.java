/*
 * Extends CommonSearchCriteria with key-value ids, equipment-kind ids and a free String value as
 * filters; all three default to null and are stored and returned unchanged.
 */
package ru.branerix.ws.objects.cartography;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class MapEntryKeyValue2EquipmentLinkSearchCriteria extends CommonSearchCriteria
{
    private java.lang.Long[] keyValueIdList;
    private java.lang.Long[] equipmentKindIdList;
    /**
     * Plain String; nothing here trims or validates it.
     */
    private java.lang.String value;
    
    
    
    public java.lang.String getValue ()
    {
        return value;
    }
    
    
    public void setValue ( java.lang.String value )
    {
        this.value = value;
    }
    
    
    /**
     * Returns the array reference passed to the setter, or null if none was set.
     */
    public java.lang.Long[] getKeyValueIdList ()
    {
        return keyValueIdList;
    }
    
    
    public void setKeyValueIdList ( java.lang.Long[] keyValueIdList )
    {
        this.keyValueIdList = keyValueIdList;
    }
    
    
    public java.lang.Long[] getEquipmentKindIdList ()
    {
        return equipmentKindIdList;
    }
    
    
    public void setEquipmentKindIdList ( java.lang.Long[] equipmentKindIdList )
    {
        this.equipmentKindIdList = equipmentKindIdList;
    }
    
    
}
