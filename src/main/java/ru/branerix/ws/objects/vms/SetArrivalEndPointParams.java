/*
 * A serializable parameter object that holds a Date endTime and a String regNum, both null until
 * set.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.util.Date;

public class SetArrivalEndPointParams implements Serializable {

	private static final long serialVersionUID = 2508181769854219252L;

	private Date endTime;
	private String regNum;

	public Date getEndTime() {
		return endTime;
	}

	/**
	 * Stores the Date instance as passed, without copying it.
	 */
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public String getRegNum() {
		return regNum;
	}

	public void setRegNum(String regNum) {
		this.regNum = regNum;
	}
}
