/*
 * Holds the filter values for a territorial-order search, adding type, work-type, year-range,
 * road, object and free-text fields to the inherited common criteria. Each field is a nullable
 * wrapper or array that starts as null, and every accessor reads or writes its field directly with
 * no checks or conversion. Setters keep the array reference they receive, so later changes the
 * caller makes to that array show through the getters.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class TerritorialOrderSearchCriteria extends CommonSearchCriteria {
	
	private Long[] typeIdList;
	
	private Long[] typeOfWorkIdList;
	/**
	 * The year bounds are independent nullable Integers, and the class never compares or orders
	 * them, so either one may be set without the other.
	 */
	private Integer yearFrom;
	private Integer yearTill;
	private Long[] roadIdList;
	/**
	 * Name, curator, contractor, expertise and building permit are stored exactly as given, with
	 * no trimming or validation.
	 */
	private String name;
	private String curator;
	private String contractor;
	private String expertise;
	private String buildingPermit;
	
	/**
	 * As with the other id arrays, the reference is stored as is, so passing null or an empty
	 * array are kept as different values.
	 */
	private Long[] objectIdList;

	public Long[] getObjectIdList() {
		return objectIdList;
	}

	public void setObjectIdList(Long[] objectIdList) {
		this.objectIdList = objectIdList;
	}

	public Long[] getTypeIdList() {
		return typeIdList;
	}

	public void setTypeIdList(Long[] typeIdList) {
		this.typeIdList = typeIdList;
	}

	public Long[] getTypeOfWorkIdList() {
			return typeOfWorkIdList;
	}

	public void setTypeOfWorkIdList(Long[] typeOfWorkIdList) {
			this.typeOfWorkIdList = typeOfWorkIdList;
	}
	
	public Integer getYearFrom() {
			return yearFrom;
	}

	public void setYearFrom(Integer yearFrom) {
			this.yearFrom = yearFrom;
	}
	
	public Integer getYearTill() {
			return yearTill;
	}

	public void setYearTill(Integer yearTill) {
			this.yearTill = yearTill;
	}
	
	
	public Long[] getRoadIdList() {
			return roadIdList;
	}

	public void setRoadIdList(Long[] roadIdList) {
			this.roadIdList = roadIdList;
	}
			
	public String getName() {
			return name;
	}

	public void setName(String name) {
			this.name = name;
	}
	
	public String getCurator() {
			return curator;
	}

	public void setCurator(String curator) {
			this.curator = curator;
	}
	
	
	public String getContractor() {
			return contractor;
	}

	public void setContractor(String contractor) {
			this.contractor = contractor;
	}
	
	public String getExpertise() {
			return expertise;
	}

	public void setExpertise(String expertise) {
			this.expertise = expertise;
	}
	
	public String getBuildingPermit() {
			return buildingPermit;
	}

	public void setBuildingPermit(String buildingPermit) {
			this.buildingPermit = buildingPermit;
	}
	
}
