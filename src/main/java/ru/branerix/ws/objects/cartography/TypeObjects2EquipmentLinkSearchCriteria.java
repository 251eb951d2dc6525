/*
 * Carries two Long ID arrays, for object types and equipment kinds, on top of
 * CommonSearchCriteria.
 */
package ru.branerix.ws.objects.cartography;

import ru.branerix.ws.objects.CommonSearchCriteria;

// ru.branerix.ModelMap.Sadv_typeobjects_2_equipment_kinds
public class TypeObjects2EquipmentLinkSearchCriteria extends CommonSearchCriteria
{
	/**
	 * Both start null; setters store the caller's array reference, so passing null resets the
	 * field to null and an empty array stays an empty array.
	 */
	private Long[] typeObjectsIdList; // Массив ID типов объектов
	private Long[] equipmentKindIdList; // Массив ID видов оборудования
	
	//region Getters and setters
	public Long[] getTypeObjectsIdList()
	{
		return typeObjectsIdList;
	}
	
	public void setTypeObjectsIdList(Long[] typeObjectsIdList)
	{
		this.typeObjectsIdList = typeObjectsIdList;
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
