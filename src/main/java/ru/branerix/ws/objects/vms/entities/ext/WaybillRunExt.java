/*
 * Makes the fields of the run attached to a waybill run readable and writable as properties of the
 * waybill run itself. These cover the route and owned route, start and return times, shift and
 * schedule types, first and last stops, run type and idle minutes. Every one of these getters
 * returns null while getRun() is null, and every setter does nothing, so values set before a run
 * is attached are discarded. Two more accessors split thisRegular by its last decimal digit.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.util.Date;

import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RunScheduleType;
import ru.branerix.ws.objects.vms.entities.ShiftType;
import ru.branerix.ws.objects.vms.entities.TransportStop;
import ru.branerix.ws.objects.vms.entities.WaybillRun;

public class WaybillRunExt extends WaybillRun {

	private static final long serialVersionUID = 4704394259291094717L;

	public Route getRoute() {
		return getRun() == null ? null : getRun().getRoute();
	}

	public void setRoute(Route route) {
		if( getRun() != null)
			getRun().setRoute(route);
	}

	public Route getOwnedRoute() {
		return getRun() == null ? null : getRun().getOwnedRoute();
	}

	public void setOwnedRoute(Route ownedRoute) {
		if( getRun() != null)
			getRun().setOwnedRoute(ownedRoute);
	}
	
	public Date getRunAt() {
		return getRun() == null ? null : getRun().getRunAt();
	}

	public void setRunAt(Date date) {
		if( getRun() != null)
			getRun().setRunAt(date);
	}

	public Date getReturnAt() {
		return getRun() == null ? null : getRun().getReturnAt();
	}

	public void setReturnAt(Date date) {
		if( getRun() != null)
			getRun().setReturnAt(date);
	}

	
	public ShiftType getShiftType() {
		return getRun() == null ? null : getRun().getShiftType();
	}

	public void setShiftType(ShiftType shiftType) {
		if( getRun() != null)
			getRun().setShiftType(shiftType);
	}

	public RunScheduleType getRsType() {
		return getRun() == null ? null : getRun().getRsType();
	}
	public void setRsType(RunScheduleType rsType) {
		if( getRun() != null)
			getRun().setRsType(rsType);
	}

	public TransportStop getFirstStop() {
		return getRun() == null ? null : getRun().getFirstStop();
	}

	public void setFirstStop(TransportStop firstStop) {
		if( getRun() != null)
			getRun().setFirstStop(firstStop);
	}

	public TransportStop getLastStop() {
		return getRun() == null ? null : getRun().getLastStop();
	}

	public void setLastStop(TransportStop lastStop) {
		if( getRun() != null)
			getRun().setLastStop(lastStop);
	}

	public Integer getRunType() {
		return getRun() == null ? null : getRun().getRunType();
	}

	public void setRunType(Integer runType) {
		if( getRun() != null)
			getRun().setRunType(runType);
	}

	public Integer getIdleTimeInMin() {
		return getRun() == null ? null : getRun().getIdleTimeInMin();
	}

	public void setIdleTimeInMin(Integer idleTimeInMin) {
		if( getRun() != null)
			getRun().setIdleTimeInMin(idleTimeInMin);
	}

	public Integer getIdleRunTimeInMin() {
		return getRun() == null ? null : getRun().getIdleRunTimeInMin();
	}

	public void setIdleRunTimeInMin(Integer idleRunTimeInMin) {
		if( getRun() != null)
			getRun().setIdleRunTimeInMin(idleRunTimeInMin);
	}
	
	
	/**
	 * Returns the last decimal digit of thisRegular, so 47 gives 7. A negative value keeps its
	 * sign (-47 gives -7), and a null thisRegular throws on unboxing.
	 */
	public Integer getThisRegular1() {
		Integer res = getThisRegular();
		res = res%10; 
		return res;
	}
	/**
	 * Replaces the last decimal digit: with thisRegular 47 and argument 3, (47/10)*10+3 = 43. The
	 * argument is not range-checked, so 12 gives 40+12 = 52. A null in either value throws on
	 * unboxing.
	 */
	public void setThisRegular1(Integer thisRegular1) {
		Integer res = getThisRegular();
		res = (res/10)*10 + thisRegular1;
		setThisRegular(res);
	}
}
