/*
 * Adds a list of object type ids and an integer flag to the road-object search criteria, held as
 * plain nullable fields with direct accessors.
 */
package ru.branerix.ws.objects.vms;

public class TrafficObjectSearchCriteria extends AbstractRoadObjectSearchCriteria {
	
	private Long[] typeIdList;
	/**
	 * An Integer rather than a boolean, so an unset null stays distinct from any value a caller
	 * supplies.
	 */
	private Integer loadWithCurrentObject;

	public Long[] getTypeIdList() {
		return typeIdList;
	}

	public void setTypeIdList(Long[] typeIdList) {
		this.typeIdList = typeIdList;
	}
	
	public Integer getLoadWithCurrentObject() {
		return loadWithCurrentObject;
	}

	public void setLoadWithCurrentObject(Integer loadWithCurrentObject) {
		this.loadWithCurrentObject = loadWithCurrentObject;
	}
	
}
