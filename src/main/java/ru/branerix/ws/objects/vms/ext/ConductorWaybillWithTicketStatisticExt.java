/*
 * Wraps a conductor's waybill ticket statistic, forwards each getter and setter to the wrapped
 * object, and adds a computed money total. It does not extend the wrapped type, so instances
 * cannot be passed where that type is expected. The constructor keeps the given object, and every
 * forwarding call goes to it, so a null argument makes them throw.
 */
package ru.branerix.ws.objects.vms.ext;

import java.math.BigDecimal;
import java.util.Date;

import ru.branerix.ws.objects.vms.ConductorWaybillWithTicketStatistic;
import ru.branerix.ws.objects.vms.entities.Conductor;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.TicketType;

public class ConductorWaybillWithTicketStatisticExt {
	
	private static final long serialVersionUID = -6878577574805255644L;
	
	ConductorWaybillWithTicketStatistic ticketStatistic;

	public ConductorWaybillWithTicketStatistic getTicketStatistic() {
		return ticketStatistic;
	}

	/**
	 * Keeps the given statistic by reference, so the setters below change that same object.
	 */
	public ConductorWaybillWithTicketStatisticExt(ConductorWaybillWithTicketStatistic ticketStatistic) {
		super();
		this.ticketStatistic = ticketStatistic;
	}
	
	/**
	 * Multiplies the ticket type's price by the tickets used, which is the end number minus the
	 * begin number: price 25 with begin 100 and end 140 gives 25 × 40 = 1000. A missing type or
	 * price gives zero. A null begin or end number throws on unboxing.
	 */
	public BigDecimal getSumma() {
		BigDecimal zero = new BigDecimal(0.);
		if ((getType() != null) && (getType().getPrice() != null)) {
			return getType().getPrice().multiply(new BigDecimal(getNumInEnd()-getNumInBegin()));
		}
		return zero;
	}

	public Conductor getConductor() {
		return ticketStatistic.getConductor();
	}

	public Integer getNumInBegin() {
		return ticketStatistic.getNumInBegin();
	}

	public Integer getNumInEnd() {
		return ticketStatistic.getNumInEnd();
	}

	public Date getReturnedDate() {
		return ticketStatistic.getReturnedDate();
	}

	public Route getRoute() {
		return ticketStatistic.getRoute();
	}

	public Date getRunAt() {
		return ticketStatistic.getRunAt();
	}

	public Long getRun_id() {
		return ticketStatistic.getRun_id();
	}

	public Long getTs_id() {
		return ticketStatistic.getTs_id();
	}

	public TicketType getType() {
		return ticketStatistic.getType();
	}

	public String getWaybillNum() {
		return ticketStatistic.getWaybillNum();
	}

	public Long getWaybill_id() {
		return ticketStatistic.getWaybill_id();
	}

	public void setConductor(Conductor conductor) {
		ticketStatistic.setConductor(conductor);
	}

	public void setNumInBegin(Integer numInBegin) {
		ticketStatistic.setNumInBegin(numInBegin);
	}

	public void setNumInEnd(Integer numInEnd) {
		ticketStatistic.setNumInEnd(numInEnd);
	}

	public void setReturnedDate(Date returnedDate) {
		ticketStatistic.setReturnedDate(returnedDate);
	}

	public void setRoute(Route route) {
		ticketStatistic.setRoute(route);
	}

	public void setRunAt(Date runAt) {
		ticketStatistic.setRunAt(runAt);
	}

	public void setRun_id(Long run_id) {
		ticketStatistic.setRun_id(run_id);
	}

	public void setTs_id(Long ts_id) {
		ticketStatistic.setTs_id(ts_id);
	}

	public void setType(TicketType type) {
		ticketStatistic.setType(type);
	}

	public void setWaybillNum(String waybillNum) {
		ticketStatistic.setWaybillNum(waybillNum);
	}

	public void setWaybill_id(Long waybill_id) {
		ticketStatistic.setWaybill_id(waybill_id);
	}

}
