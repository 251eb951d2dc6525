/*
 * Serializable holder of four optional parameters, a toDate, a toDayOfWeek, an array of
 * subdivision IDs and a primary group ID, each set and read on its own without any check.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.util.Date;

public class WarrantBuildingParamsByScheduleTemplate implements Serializable {

	/**
	 * Serialized instances stay readable only while this value matches, so change it only when the
	 * serialized form changes incompatibly.
	 */
	private static final long serialVersionUID = -7427411937708069290L;

	private Date toDate;
	/**
	 * Plain Integer with no range enforced here, so any value, or null, is accepted.
	 */
	private Integer toDayOfWeek;
	private Long[] subdivisionIdList;
	private Long primaryGroupId;

	public Date getToDate() {
		return toDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public Integer getToDayOfWeek() {
		return toDayOfWeek;
	}

	public void setToDayOfWeek(Integer toDayOfWeek) {
		this.toDayOfWeek = toDayOfWeek;
	}

	public Long[] getSubdivisionIdList() {
		return subdivisionIdList;
	}

	public void setSubdivisionIdList(Long[] subdivisionIdList) {
		this.subdivisionIdList = subdivisionIdList;
	}

	public Long getPrimaryGroupId() {
		return primaryGroupId;
	}

	public void setPrimaryGroupId(Long primaryGroupId) {
		this.primaryGroupId = primaryGroupId;
	}
}
