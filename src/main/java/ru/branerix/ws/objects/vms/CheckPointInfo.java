/*
 * A serializable holder that pairs a CheckPoint entity with its timing values. The three fields
 * are independent, and each may be null until set.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.util.Date;

import ru.branerix.ws.objects.vms.entities.CheckPoint;

/**
 * The next check point of a waybill run: the point, the time the transport is expected at it and
 * the seconds it may be late.
 */
public class CheckPointInfo implements Serializable {

	private static final long serialVersionUID = 1463235120698530021L;

	private CheckPoint checkPoint;
	/**
	 * Kept as the same mutable Date instance the setter received, so changing that object later
	 * also changes this value.
	 */
	private Date expectTimeByCP;
	private Integer maxFactInSec;

	public CheckPoint getCheckPoint() {
		return checkPoint;
	}

	public void setCheckPoint(CheckPoint checkPoint) {
		this.checkPoint = checkPoint;
	}

	public Date getExpectTimeByCP() {
		return expectTimeByCP;
	}

	public void setExpectTimeByCP(Date expectTimeByCP) {
		this.expectTimeByCP = expectTimeByCP;
	}

	public Integer getMaxFactInSec() {
		return maxFactInSec;
	}

	public void setMaxFactInSec(Integer maxFactInSec) {
		this.maxFactInSec = maxFactInSec;
	}
}
