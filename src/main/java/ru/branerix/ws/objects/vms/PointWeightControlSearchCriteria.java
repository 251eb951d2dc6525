/*
 * Adds a list of control-object type ids and a location string to the road-network criteria
 * inherited from AbstractRoadNetworkSearchCriteria; both fields start as null.
 */
package ru.branerix.ws.objects.vms;

public class PointWeightControlSearchCriteria extends AbstractRoadNetworkSearchCriteria {
	
	private Long[] typeControlObjectIdList;
	private String location; 
	
	public Long[] getTypeControlObjectIdList() {
		return typeControlObjectIdList;
	}
	
	public void setTypeControlObjectIdList(Long[] typeControlObjectIdList) {
		this.typeControlObjectIdList = typeControlObjectIdList;
	}

	public String getLocation() {
		return location;
	}
	
	public void setLocation(String location) {
		this.location = location;
	}
	
}
