/*
 * Search criteria for police posts. It adds a post number and optional arrays of plan ids and area
 * subdivision ids to the common criteria, and each value is kept as given.
 */
package ru.branerix.ws.objects.police;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class PolicePostSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = -6028587375619487214L;

	private String num;
	/**
	 * The setters keep the caller's arrays by reference. Writing into an array after passing it in
	 * therefore changes these criteria too.
	 */
	private Long[] planIdList;
	private Long[] areaSubdivisionIdList;

	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public Long[] getPlanIdList() {
		return planIdList;
	}
	public void setPlanIdList(Long[] planIdList) {
		this.planIdList = planIdList;
	}
	public Long[] getAreaSubdivisionIdList() {
		return areaSubdivisionIdList;
	}
	public void setAreaSubdivisionIdList(Long[] areaSubdivisionIdList) {
		this.areaSubdivisionIdList = areaSubdivisionIdList;
	}
}
