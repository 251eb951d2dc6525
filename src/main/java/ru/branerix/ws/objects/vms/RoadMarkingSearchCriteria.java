/*
 * Adds a list of road-marking type ids to the criteria inherited from
 * AbstractRoadSafetySearchCriteria.
 */
package ru.branerix.ws.objects.vms;

public class RoadMarkingSearchCriteria extends AbstractRoadSafetySearchCriteria {
	
	private Long[] typeRoadMarkingIdList;
	
	public Long[] getTypeRoadMarkingIdList() {
		return typeRoadMarkingIdList;
	}
	
	public void setTypeRoadMarkingIdList(Long[] typeRoadMarkingIdList) {
		this.typeRoadMarkingIdList = typeRoadMarkingIdList;
	}
	
}
