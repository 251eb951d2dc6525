/*
 * Holds an equipment kind ID array and a free-text quickSearch string on top of
 * CommonSearchCriteria; both stay null until set.
 */
package ru.branerix.ws.objects.cartography;

import ru.branerix.ws.objects.CommonSearchCriteria;

// ru.branerix.ModelMap.sadv_obj_equipment_names
public class ObjectEquipmentNameSearchCriteria extends CommonSearchCriteria
{
	private Long[] equipmentKindIdList;

	//region Getters and setters
	public Long[] getEquipmentKindIdList()
	{
		return equipmentKindIdList;
	}

	public void setEquipmentKindIdList(Long[] equipmentKindIdList)
	{
		this.equipmentKindIdList = equipmentKindIdList;
	}
	//endregion

	private String quickSearch;

	/**
	 * The string is returned exactly as stored, with no trimming or case change here.
	 */
	public String getQuickSearch()
	{
		return quickSearch;
	}

	public void setQuickSearch(String quickSearch)
	{
		this.quickSearch = quickSearch;
	}
}
