/*
 * Carries passport IDs and equipment kind IDs as two Long arrays alongside the inherited
 * CommonSearchCriteria fields.
 */
package ru.branerix.ws.objects.cartography;

import ru.branerix.ws.objects.CommonSearchCriteria;

// ru.branerix.ModelMap.sadv_obj_equipment_adapt
public class ObjectEquipmentAdaptSearchCriteria extends CommonSearchCriteria
{
    /**
     * Both arrays start null; setters keep the passed array itself, so later changes the caller
     * makes to it show through the getters.
     */
    private Long[] passportIdList; // Массив ID паспортов объектов
    private Long[] equipmentKindIdList; // Массив ID типов оборудования

    //region Getters and setters
    public Long[] getPassportIdList()
    {
        return passportIdList;
    }

    public void setPassportIdList(Long[] passportIdList)
    {
        this.passportIdList = passportIdList;
    }

    public Long[] getEquipmentKindIdList()
    {
        return equipmentKindIdList;
    }

    public void setEquipmentKindIdList(Long[] equipmentKindIdList)
    {
        this.equipmentKindIdList = equipmentKindIdList;
    }
    //endregion
}
