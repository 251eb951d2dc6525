/*
 * Search criteria for warrant-to-task links. It adds an array of warrant ids that the links are
 * narrowed to.
 */
package ru.branerix.ws.objects.police;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class PoliceWarrant2TaskLinkSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = -1637604451941956197L;

	/**
	 * The array is held by reference, not copied, so later writes into it show up here.
	 */
	private Long[] warrantIdList;

	public Long[] getWarrantIdList() {
		return warrantIdList;
	}
	public void setWarrantIdList(Long[] warrantIdList) {
		this.warrantIdList = warrantIdList;
	}
}
