/*
 * Adds a Date named now and a checkPointCode string to CommonSearchCriteria; now holds whatever
 * the caller sets and is never filled from the clock here.
 */
package ru.branerix.ws.objects.vms;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class TransportsByCheckPointSearchCriteria extends CommonSearchCriteria {

	private Date now;
	private String checkPointCode;

	public Date getNow() {
		return now;
	}

	public void setNow(Date now) {
		this.now = now;
	}

	public String getCheckPointCode() {
		return checkPointCode;
	}

	public void setCheckPointCode(String checkPointCode) {
		this.checkPointCode = checkPointCode;
	}
}
