package ru.branerix.ws.objects.cartography;

import ru.branerix.ws.objects.CommonSearchCriteria;

// ru.branerix.ModelMap.sadv_obj_equipment_avail
public class ObjectEquipmentAvailSearchCriteria extends CommonSearchCriteria
{
	/**
	 * Filters by passport and by equipment model; the arrays are held by reference, so later
	 * changes by the caller are visible here.
	 */
	private Long[] passportIdList; // Массив ID паспортов объектов
	private Long[] equipmentNameIdList; // Массив ID моделей оборудования
	
	//region Getters and setters
	public Long[] getPassportIdList()
	{
		return passportIdList;
	}
	
	public void setPassportIdList(Long[] passportIdList)
	{
		this.passportIdList = passportIdList;
	}
	
	public Long[] getEquipmentNameIdList()
	{
		return equipmentNameIdList;
	}
	
	public void setEquipmentNameIdList(Long[] equipmentNameIdList)
	{
		this.equipmentNameIdList = equipmentNameIdList;
	}
	//endregion
}
