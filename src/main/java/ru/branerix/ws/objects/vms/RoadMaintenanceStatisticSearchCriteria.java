/*
 * Filters road maintenance statistics by a date window, arrays of road organization, job kind,
 * road and type ids, and a typeRoad string.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class RoadMaintenanceStatisticSearchCriteria extends CommonSearchCriteria {

	/**
	 * The window bounds are independent Date fields with no order check, and either may be null.
	 */
	private Date dateFrom;
	private Date dateTill;
	/**
	 * Each id array is its own filter, held by reference; a null array and an empty one are
	 * different values, and nothing here merges or checks the arrays.
	 */
	private Long[] roadOrganizationIdList;
	private Long[] roadJobKindIdList;
	private Long[] roadIdList;
	private Long[] typeIdList;
	/**
	 * typeRoad is a separate String from typeIdList, and nothing here reconciles the two.
	 */
	private String typeRoad;

	public Date getDateFrom() {
		return dateFrom;
	}

	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	public Date getDateTill() {
		return dateTill;
	}

	public void setDateTill(Date dateTill) {
		this.dateTill = dateTill;
	}

	public Long[] getRoadOrganizationIdList() {
		return roadOrganizationIdList;
	}

	public void setRoadOrganizationIdList(Long[] roadOrganizationIdList) {
		this.roadOrganizationIdList = roadOrganizationIdList;
	}

	public Long[] getRoadJobKindIdList() {
		return roadJobKindIdList;
	}

	public void setRoadJobKindIdList(Long[] roadJobKindIdList) {
		this.roadJobKindIdList = roadJobKindIdList;
	}

	public Long[] getRoadIdList() {
		return roadIdList;
	}

	public void setRoadIdList(Long[] roadIdList) {
		this.roadIdList = roadIdList;
	}

	public Long[] getTypeIdList() {
		return typeIdList;
	}

	public void setTypeIdList(Long[] typeIdList) {
		this.typeIdList = typeIdList;
	}

	public String getTypeRoad() {
		return typeRoad;
	}

	public void setTypeRoad(String typeRoad) {
		this.typeRoad = typeRoad;
	}
}
