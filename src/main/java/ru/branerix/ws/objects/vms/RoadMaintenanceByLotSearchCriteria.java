/*
 * Filters road maintenance by an array of lot ids and a window given by startAtFrom and endAtTill.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class RoadMaintenanceByLotSearchCriteria extends CommonSearchCriteria {

	private Long[] lotIdList;
	/**
	 * The two bounds are set independently; either may be null, and no order between them is
	 * checked.
	 */
	private Date startAtFrom;
	private Date endAtTill;

	public Long[] getLotIdList() {
		return lotIdList;
	}

	public void setLotIdList(Long[] lotIdList) {
		this.lotIdList = lotIdList;
	}

	public Date getStartAtFrom() {
		return startAtFrom;
	}

	public void setStartAtFrom(Date startAtFrom) {
		this.startAtFrom = startAtFrom;
	}

	public Date getEndAtTill() {
		return endAtTill;
	}

	public void setEndAtTill(Date endAtTill) {
		this.endAtTill = endAtTill;
	}
}
