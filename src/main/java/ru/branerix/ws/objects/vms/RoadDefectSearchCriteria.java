/*
 * Adds filters for type ids, road-defect type ids, name and photo availability to the criteria
 * inherited from AbstractRoadObjectSearchCriteria.
 */
package ru.branerix.ws.objects.vms;

public class RoadDefectSearchCriteria extends AbstractRoadObjectSearchCriteria {
	
	private Long[] typeIdList;
	private Long[] typeRoadDefectIdList;
	private String name;
	/**
	 * This is the only field with a non-null start value: it is 0 until set. So new criteria
	 * always carry 0 for this filter, while the other fields start as null.
	 */
	private Integer availabilityPhoto=0;
	
	public Long[] getTypeIdList() {
		return typeIdList;
	}

	public void setTypeIdList(Long[] typeIdList) {
		this.typeIdList = typeIdList;
	}

	public Long[] getTypeRoadDefectIdList() {
		return typeRoadDefectIdList;
	}

	public void setTypeRoadDefectIdList(Long[] typeRoadDefectIdList) {
		this.typeRoadDefectIdList = typeRoadDefectIdList;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getAvailabilityPhoto() {
		return availabilityPhoto;
	}

	public void setAvailabilityPhoto(Integer availabilityPhoto) {
		this.availabilityPhoto = availabilityPhoto;
	}
}
