/*
 * Serializable parameter set that names a route, a device, a start and finish time, and a period
 * length in seconds.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.util.Date;

public class PartitionAreasOnRouteBuildingParams implements Serializable {

	private static final long serialVersionUID = -9018487491491586250L;

	/**
	 * A whole number of seconds held as an Integer; null is allowed, and no positive or range
	 * check is made.
	 */
	private Integer periodInSec;
	private Long routeId;
	private Long deviceId;
	/**
	 * startPeriod and finishPeriod are set independently, and nothing here requires the start to
	 * come before the finish.
	 */
	private Date startPeriod;
	private Date finishPeriod;

	public Integer getPeriodInSec() {
		return periodInSec;
	}

	public void setPeriodInSec(Integer periodInSec) {
		this.periodInSec = periodInSec;
	}

	public Long getRouteId() {
		return routeId;
	}

	public void setRouteId(Long routeId) {
		this.routeId = routeId;
	}

	public Long getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	public Date getStartPeriod() {
		return startPeriod;
	}

	public void setStartPeriod(Date startPeriod) {
		this.startPeriod = startPeriod;
	}

	public Date getFinishPeriod() {
		return finishPeriod;
	}

	public void setFinishPeriod(Date finishPeriod) {
		this.finishPeriod = finishPeriod;
	}
}
