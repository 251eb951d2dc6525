/*
 * Persistent calendar day with Integer holiday markers and a Date, plus an array of Route objects
 * carried only in memory.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class WaybillCalendar extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -1079234307743926395L;

	private Integer isStateHoliday;
	private Integer isReligiousHoliday;
	private Route[] routes;
	private Date calDate;

	public Integer getIsStateHoliday() {
		return isStateHoliday;
	}
	public void setIsStateHoliday(Integer isStateHoliday) {
		this.isStateHoliday = isStateHoliday;
	}

	public Integer getIsReligiousHoliday() {
		return isReligiousHoliday;
	}
	public void setIsReligiousHoliday(Integer isReligiousHoliday) {
		this.isReligiousHoliday = isReligiousHoliday;
	}

	/**
	 * Marked transient, so the routes array is never written to or read from the database, and a
	 * loaded record keeps null here until setRoutes is called.
	 */
	@Transient
	public Route[] getRoutes() {
		return routes;
	}
	public void setRoutes(Route[] routes) {
		this.routes = routes;
	}

	public Date getCalDate() {
		return calDate;
	}
	public void setCalDate(Date calDate) {
		this.calDate = calDate;
	}
}
