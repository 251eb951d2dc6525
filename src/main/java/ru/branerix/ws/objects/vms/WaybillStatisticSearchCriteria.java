/*
 * Filters a waybill statistic search by two Long ID arrays, waybill IDs and warrant IDs, on top of
 * the inherited CommonSearchCriteria fields; either array may be null.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class WaybillStatisticSearchCriteria extends CommonSearchCriteria {

	private Long[] waybillIdList;
	private Long[] warrantIdList;

	public Long[] getWaybillIdList() {
		return waybillIdList;
	}

	public void setWaybillIdList(Long[] waybillIdList) {
		this.waybillIdList = waybillIdList;
	}

	public Long[] getWarrantIdList() {
		return warrantIdList;
	}

	public void setWarrantIdList(Long[] warrantIdList) {
		this.warrantIdList = warrantIdList;
	}
}
