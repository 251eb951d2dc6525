/*
 * A serializable flat record for one conductor waybill run with ticket statistics. The Conductor,
 * Route and TicketType entities sit beside raw ids and the waybill number, so one row carries both
 * the display objects and their keys.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.util.Date;

import ru.branerix.ws.objects.vms.entities.Conductor;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.TicketType;

public class ConductorWaybillWithTicketStatistic implements Serializable {

	private static final long serialVersionUID = -2971054443791701986L;

	private Conductor conductor;
	/**
	 * Nullable Integer counts for the start and the end. Neither is derived from the other here,
	 * and this class computes no difference between them.
	 */
	private Integer numInBegin;
	private Integer numInEnd;
	private Date returnedDate;
	private Route route;
	/**
	 * Held as the caller's Date instance.
	 */
	private Date runAt;
	/**
	 * The underscore names carry into the accessors, so JavaBeans introspection sees properties
	 * named run_id, ts_id and waybill_id. Renaming a field or its accessor changes that property
	 * name for any bean-based mapping.
	 */
	private Long run_id;
	private Long ts_id;
	private TicketType type;
	private String waybillNum;
	private Long waybill_id;

	public Conductor getConductor() {
		return conductor;
	}

	public void setConductor(Conductor conductor) {
		this.conductor = conductor;
	}

	public Integer getNumInBegin() {
		return numInBegin;
	}

	public void setNumInBegin(Integer numInBegin) {
		this.numInBegin = numInBegin;
	}

	public Integer getNumInEnd() {
		return numInEnd;
	}

	public void setNumInEnd(Integer numInEnd) {
		this.numInEnd = numInEnd;
	}

	public Date getReturnedDate() {
		return returnedDate;
	}

	public void setReturnedDate(Date returnedDate) {
		this.returnedDate = returnedDate;
	}

	public Route getRoute() {
		return route;
	}

	public void setRoute(Route route) {
		this.route = route;
	}

	public Date getRunAt() {
		return runAt;
	}

	public void setRunAt(Date runAt) {
		this.runAt = runAt;
	}

	public Long getRun_id() {
		return run_id;
	}

	public void setRun_id(Long run_id) {
		this.run_id = run_id;
	}

	public Long getTs_id() {
		return ts_id;
	}

	public void setTs_id(Long ts_id) {
		this.ts_id = ts_id;
	}

	public TicketType getType() {
		return type;
	}

	public void setType(TicketType type) {
		this.type = type;
	}

	public String getWaybillNum() {
		return waybillNum;
	}

	public void setWaybillNum(String waybillNum) {
		this.waybillNum = waybillNum;
	}

	public Long getWaybill_id() {
		return waybill_id;
	}

	public void setWaybill_id(Long waybill_id) {
		this.waybill_id = waybill_id;
	}
}
