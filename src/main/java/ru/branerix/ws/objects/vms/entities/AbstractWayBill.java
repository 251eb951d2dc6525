/*
 * Mapped superclass with the common waybill columns: a number, an index, a date, start and end
 * times, and many-to-one links to Transport, Driver and Route, on top of
 * LowlevelEntityWithChangerInfo. Each entity that extends it inherits these mappings as its own
 * columns.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@MappedSuperclass
public abstract class AbstractWayBill extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -550910660914272995L;

	private String waybillNum;
	/**
	 * Kept separately from waybillNum; the two are set independently and nothing keeps them in
	 * step.
	 */
	private Integer waybillIndex;
	private Date waybillDate;
	private Transport transport;
	/**
	 * Nothing here relates startAt to endAt, so an endAt that falls before startAt is accepted.
	 */
	private Date startAt;
	private Date endAt;
	private Driver driver;
	private Route route;

	public String getWaybillNum() {
		return waybillNum;
	}
	public void setWaybillNum(String waybillNum) {
		this.waybillNum = waybillNum;
	}

	public Integer getWaybillIndex() {
		return waybillIndex;
	}
	public void setWaybillIndex(Integer waybillIndex) {
		this.waybillIndex = waybillIndex;
	}

	public Date getWaybillDate() {
		return waybillDate;
	}
	public void setWaybillDate(Date waybillDate) {
		this.waybillDate = waybillDate;
	}

	/**
	 * Relation annotations sit on the getters, so new mappings in this class should use the same
	 * placement.
	 */
	@ManyToOne
	public Transport getTransport() {
		return transport;
	}
	public void setTransport(Transport transport) {
		this.transport = transport;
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

	@ManyToOne
	public Driver getDriver() {
		return driver;
	}
	public void setDriver(Driver driver) {
		this.driver = driver;
	}

	@ManyToOne
	public Route getRoute() {
		return route;
	}
	public void setRoute(Route route) {
		this.route = route;
	}
}
