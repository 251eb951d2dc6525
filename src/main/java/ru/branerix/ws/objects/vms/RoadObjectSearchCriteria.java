/*
 * Holds the values for a road object search, on top of the inherited road object criteria. Each
 * field has a plain getter and setter with no checks, so the getter returns exactly what the
 * caller last set.
 */
package ru.branerix.ws.objects.vms;

/**
 * Road object filter. availabilityPhoto and standard default to 0, not null.
 */
public class RoadObjectSearchCriteria extends AbstractRoadObjectSearchCriteria
{
	private Long[] typeIdList;
	private String name;
	private Integer availabilityPhoto=0;
	/**
	 * Length bounds are nullable Doubles. Nothing here checks that minlen is at most maxlen.
	 */
	private Double minlen;
	private Double maxlen;
	private Integer standard=0;
	private String quickSearch;
	
	public Integer getStandard() {
		return standard;
	}

	/**
	 * Passing null replaces the 0 default, so a reader then gets null instead of 0. The same holds
	 * for setAvailabilityPhoto.
	 */
	public void setStandard(Integer standard) {
		this.standard = standard;
	}
	
	public Long[] getTypeIdList() {
		return typeIdList;
	}

	/**
	 * Stores the caller's array reference without copying it, so later changes to that array show
	 * through getTypeIdList.
	 */
	public void setTypeIdList(Long[] typeIdList) {
		this.typeIdList = typeIdList;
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

	public Double getMinlen() {
		return minlen;
	}

	public void setMinlen(Double minlen) {
		this.minlen = minlen;
	}

	public Double getMaxlen() {
		return maxlen;
	}

	public void setMaxlen(Double maxlen) {
		this.maxlen = maxlen;
	}

	public String getQuickSearch() {
		return quickSearch;
	}

	public void setQuickSearch(String quickSearch) {
		this.quickSearch = quickSearch;
	}
}
