/*
 * Filters device messages on top of the common criteria by the inout value, a dateFrom to dateTill
 * window, device ids and message text.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class DeviceMessagesSearchCriteria extends CommonSearchCriteria {

	/**
	 * A boxed Integer that stays null until set; nothing here defines which values it takes.
	 */
	private Integer inout;
	private Date dateFrom;
	private Date dateTill;
	private Long[] deviceIdList;
	private String message;

	public Integer getInout() {
		return inout;
	}

	public void setInout(Integer inout) {
		this.inout = inout;
	}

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

	public Long[] getDeviceIdList() {
		return deviceIdList;
	}

	public void setDeviceIdList(Long[] deviceIdList) {
		this.deviceIdList = deviceIdList;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
