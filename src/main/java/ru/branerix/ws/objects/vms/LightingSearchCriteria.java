/*
 * Search criteria for lighting objects that add one filter, an array of road lighting class ids,
 * to the inherited road-safety criteria.
 */
package ru.branerix.ws.objects.vms;

/**
 * 
 * Критерии поиска для объектов освещенности
 * 
 * 
 */
public class LightingSearchCriteria extends AbstractRoadSafetySearchCriteria {

	private Long[] roadLightingClassIdList;

	public Long[] getRoadLightingClassIdList() {
		return roadLightingClassIdList;
	}

	public void setRoadLightingClassIdList(Long[] roadLightingClassIdList) {
		this.roadLightingClassIdList = roadLightingClassIdList;
	}

}
