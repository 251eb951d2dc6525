/*
 * Serializable summary of one waybill: its id, number, date, startAt and endAt times, and a
 * Transport entity. Unlike WarrantUI, it holds a whole related object by reference instead of
 * copied text.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.util.Date;

import ru.branerix.ws.objects.vms.entities.Transport;

public class WayBillSimpleUI implements Serializable {

	private static final long serialVersionUID = -9045203270264647036L;

	private Long id;
	private String waybillNum;
	private Date waybillDate;
	private Date startAt;
	private Date endAt;
	/**
	 * Java serialization of this object also serializes the referenced Transport, so that object
	 * must be serializable too.
	 */
	private Transport transport;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getWaybillNum() {
		return waybillNum;
	}

	public void setWaybillNum(String waybillNum) {
		this.waybillNum = waybillNum;
	}

	public Date getWaybillDate() {
		return waybillDate;
	}

	public void setWaybillDate(Date waybillDate) {
		this.waybillDate = waybillDate;
	}

	public Date getStartAt() {
		return startAt;
	}

	public void setStartAt(Date startAt) {
		this.startAt = startAt;
	}

	public Date getEndAt() {
		return endAt;
	}

	public void setEndAt(Date endAt) {
		this.endAt = endAt;
	}

	public Transport getTransport() {
		return transport;
	}

	public void setTransport(Transport transport) {
		this.transport = transport;
	}
}
