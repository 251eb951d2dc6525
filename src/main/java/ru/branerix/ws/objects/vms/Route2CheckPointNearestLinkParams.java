/*
 * A serializable holder that pairs a Long transportId with a Date; both start null and are set and
 * read only through their accessors.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.util.Date;

public class Route2CheckPointNearestLinkParams implements Serializable {

	private static final long serialVersionUID = 3618095299279780002L;

	private Long transportId;
	private Date dateTime;

	public Long getTransportId() {
		return transportId;
	}

	public void setTransportId(Long transportId) {
		this.transportId = transportId;
	}

	public Date getDateTime() {
		return dateTime;
	}

	/**
	 * The given Date object is kept, not a copy, so mutating it afterwards changes the stored
	 * value.
	 */
	public void setDateTime(Date dateTime) {
		this.dateTime = dateTime;
	}
}
