/*
 * Extends the device-to-transport link with three form fields: begin and end date-times and the
 * tempConn flag. Each is a plain holder with no checks, so a null stays null, and nothing in this
 * class merges the times into the inherited dates.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.util.Date;

import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;

/**
 * Link of a device to a transport as edited in the form: the times of the period are edited apart
 * from the dates and merged on save.
 */
public class Transport2DeviceLinkExt extends Transport2DeviceLink {
	private static final long serialVersionUID = 5081446226683491790L;

	/**
	 * No order against endDateTime is enforced here.
	 */
	private Date beginDateTime;
	private Date endDateTime;
	/**
	 * 1 moves the transport's current device onto this link's transport.
	 */
	private Integer tempConn;

	public Date getBeginDateTime() {
		return beginDateTime;
	}
	public void setBeginDateTime(Date beginDateTime) {
		this.beginDateTime = beginDateTime;
	}
	public Date getEndDateTime() {
		return endDateTime;
	}
	public void setEndDateTime(Date endDateTime) {
		this.endDateTime = endDateTime;
	}
	public Integer getTempConn() {
		return tempConn;
	}
	public void setTempConn(Integer tempConn) {
		this.tempConn = tempConn;
	}
}
