/*
 * Extends CommonSearchCriteria with territorial-order and road id lists only, each null until set
 * and held by reference rather than copied.
 */
package ru.branerix.ws.objects.vms;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class TerritorialOrderPaymentSearchCriteria extends CommonSearchCriteria {
    private Long[] territorialOrderIdList;
	private Long[] roadIdList;



	public Long[] getTerritorialOrderIdList() {
		return territorialOrderIdList;
	}
	public void setTerritorialOrderIdList(Long[] territorialOrderIdList) {
		this.territorialOrderIdList = territorialOrderIdList;
	}
	public Long[] getRoadIdList() {
		return roadIdList;
	}
	public void setRoadIdList(Long[] roadIdList) {
		this.roadIdList = roadIdList;
	}

}
