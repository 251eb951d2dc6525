/*
 * Filter set for a performed-road-work query: a date window, a road id, arrays of transport and
 * transport-group ids, and a users-group id.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class PerformedRoadWorkSearchCriteria extends CommonSearchCriteria {

	/**
	 * dateFrom and dateTill are independent fields, and no order between them is checked.
	 */
	private Date dateFrom;
	private Date dateTill;
	private Long roadId;
	/**
	 * Id arrays are stored by reference; a null array and an empty array are distinct values here,
	 * and nothing converts one into the other.
	 */
	private Long[] transportGroupIdList;
	private Long usersGroupId;
	private Long[] transportIdList;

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

	public Long getRoadId() {
		return roadId;
	}

	public void setRoadId(Long roadId) {
		this.roadId = roadId;
	}

	public Long[] getTransportGroupIdList() {
		return transportGroupIdList;
	}

	public void setTransportGroupIdList(Long[] transportGroupIdList) {
		this.transportGroupIdList = transportGroupIdList;
	}

	public Long getUsersGroupId() {
		return usersGroupId;
	}

	public void setUsersGroupId(Long usersGroupId) {
		this.usersGroupId = usersGroupId;
	}

	public Long[] getTransportIdList() {
		return transportIdList;
	}

	public void setTransportIdList(Long[] transportIdList) {
		this.transportIdList = transportIdList;
	}
}
