/*
 * Search criteria for transport group links. It adds an array of group ids, which matches the
 * trGroup reference of PoliceTransportGroupLink.
 */
package ru.branerix.ws.objects.police;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class PoliceTransportGroupLinkSearchCriteria extends CommonSearchCriteria {

	private static final long serialVersionUID = 4430367055941383332L;

	/**
	 * The array is held by reference, not copied, so later writes into it show up here.
	 */
	private Long[] trGroupIdList;

	public Long[] getTrGroupIdList() {
		return trGroupIdList;
	}
	public void setTrGroupIdList(Long[] trGroupIdList) {
		this.trGroupIdList = trGroupIdList;
	}
}
