/*
 * JPA entity recording a real time and an Integer delta for passing a check point.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class PassingCheckPoint extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 1435588469345942048L;

	private Date realTime;
	/**
	 * delta is set independently, and nothing here derives it from realTime.
	 */
	private Integer delta;

	public Date getRealTime() {
		return realTime;
	}
	public void setRealTime(Date realTime) {
		this.realTime = realTime;
	}

	public Integer getDelta() {
		return delta;
	}
	public void setDelta(Integer delta) {
		this.delta = delta;
	}
}
