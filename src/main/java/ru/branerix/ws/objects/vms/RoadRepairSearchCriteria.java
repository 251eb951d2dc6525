/*
 * Filter values for searching road repairs, extending CommonSearchCriteria with road ids,
 * compliance and repair type codes, a repair area name, a load flag and a repair year range. The
 * accessors only store and return the values.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class RoadRepairSearchCriteria extends CommonSearchCriteria
{
	private Long[] roadIdList;
	/**
	 * compliance and typeRepair are nullable Integer codes, so an unset filter stays null.
	 */
	private Integer compliance;
	private Integer typeRepair;
	private String nameRepairArea;
	/**
	 * This class defines no LOAD_WITH_CURRENT_OBJECT constant, unlike some other criteria in this
	 * package, so callers pick the value themselves.
	 */
	private Integer loadWithCurrentObject;
	/**
	 * yearRepairFrom and yearRepairTill are separate whole-number bounds; either may be null, and
	 * no setter checks that From is not later than Till.
	 */
	private Integer yearRepairFrom;
	private Integer yearRepairTill;
	
	
	public Integer getYearRepairFrom() {
		return yearRepairFrom;
	}

	public void setYearRepairFrom(Integer yearRepairFrom) {
		this.yearRepairFrom = yearRepairFrom;
	}

	public Integer getYearRepairTill() {
		return yearRepairTill;
	}

	public void setYearRepairTill(Integer yearRepairTill) {
		this.yearRepairTill = yearRepairTill;
	}

	public Long[] getRoadIdList() {
		return roadIdList;
	}

	public void setRoadIdList(Long[] roadIdList) {
		this.roadIdList = roadIdList;
	}

	public Integer getCompliance() {
		return compliance;
	}

	public void setCompliance(Integer compliance) {
		this.compliance = compliance;
	}

	public Integer getTypeRepair() {
		return typeRepair;
	}

	public void setTypeRepair(Integer typeRepair) {
		this.typeRepair = typeRepair;
	}

	public String getNameRepairArea() {
		return nameRepairArea;
	}

	public void setNameRepairArea(String nameRepairArea) {
		this.nameRepairArea = nameRepairArea;
	}

	public Integer getLoadWithCurrentObject() {
		return loadWithCurrentObject;
	}

	public void setLoadWithCurrentObject(Integer loadWithCurrentObject) {
		this.loadWithCurrentObject = loadWithCurrentObject;
	}
}
