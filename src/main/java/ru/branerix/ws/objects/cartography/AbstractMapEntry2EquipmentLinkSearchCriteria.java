/*
 * Bean extending CommonSearchCriteria that carries four Long id arrays as search filters; each
 * setter stores the array reference as given and each getter returns it, so null stays null and
 * the caller's array is shared, not copied.
 */
package ru.branerix.ws.objects.cartography;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class AbstractMapEntry2EquipmentLinkSearchCriteria extends CommonSearchCriteria
{

    private Long[] ownerIdList;
    private Long[] person2EquipmentIdList;
    private Long[] equipmentKindIdList;
    
    private Long[] disabledPersonKindIdList;
    
    
    /**
     * Returns the stored array itself, so edits made through it change this criteria object.
     */
    public Long[] getOwnerIdList ()
    {
        return ownerIdList;
    }
    
    
    public void setOwnerIdList(Long[] ownerIdList)
    {
        this.ownerIdList = ownerIdList;
    }
    
    public Long[] getEquipmentKindIdList ()
    {
        return equipmentKindIdList;
    }
    
    
    public void setEquipmentKindIdList(Long[] equipmentKindIdList)
    {
        this.equipmentKindIdList = equipmentKindIdList;
    }


    public Long[] getPerson2EquipmentIdList ( ) {
        return person2EquipmentIdList;
    }


    public void setPerson2EquipmentIdList ( Long[] person2EquipmentIdList ) {
        this.person2EquipmentIdList = person2EquipmentIdList;
    }


	public Long[] getDisabledPersonKindIdList() {
		return disabledPersonKindIdList;
	}


	public void setDisabledPersonKindIdList(Long[] disabledPersonKindIdList) {
		this.disabledPersonKindIdList = disabledPersonKindIdList;
	}
    
    
}
