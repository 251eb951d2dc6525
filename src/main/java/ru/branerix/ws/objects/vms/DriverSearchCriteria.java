/*
 * Driver filters built on the primary-group criteria: tabNum, fam, a free-text quickSearch and an
 * array of subdivision ids.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.core.AbstractPrimaryGroupSearchCriteria;

public class DriverSearchCriteria extends AbstractPrimaryGroupSearchCriteria {

	private String tabNum;
	private String quickSearch;
	/**
	 * Stored by reference, so a null array and an empty one remain distinct values here.
	 */
	private Long[] subdivisionIdList;
	private String fam;

	public String getTabNum() {
		return tabNum;
	}

	public void setTabNum(String tabNum) {
		this.tabNum = tabNum;
	}

	public String getQuickSearch() {
		return quickSearch;
	}

	public void setQuickSearch(String quickSearch) {
		this.quickSearch = quickSearch;
	}

	public Long[] getSubdivisionIdList() {
		return subdivisionIdList;
	}

	public void setSubdivisionIdList(Long[] subdivisionIdList) {
		this.subdivisionIdList = subdivisionIdList;
	}

	public String getFam() {
		return fam;
	}

	public void setFam(String fam) {
		this.fam = fam;
	}
}
