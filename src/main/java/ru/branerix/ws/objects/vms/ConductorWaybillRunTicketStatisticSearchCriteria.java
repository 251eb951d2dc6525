/*
 * Common criteria narrowed by two id arrays, one of waybills and one of waybill runs. Both are
 * stored by reference, and either may be null independently of the other.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class ConductorWaybillRunTicketStatisticSearchCriteria extends CommonSearchCriteria {

	private Long[] waybillIdList;
	private Long[] waybillRunIdList;

	public Long[] getWaybillIdList() {
		return waybillIdList;
	}

	public void setWaybillIdList(Long[] waybillIdList) {
		this.waybillIdList = waybillIdList;
	}

	public Long[] getWaybillRunIdList() {
		return waybillRunIdList;
	}

	public void setWaybillRunIdList(Long[] waybillRunIdList) {
		this.waybillRunIdList = waybillRunIdList;
	}
}
