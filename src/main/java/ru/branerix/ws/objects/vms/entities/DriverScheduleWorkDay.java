/*
 * Entity placing one Driver on one calendar date and recording which ScheduleTemplate and which
 * ScheduleDayTemplate produced the entry; all three are many-to-one references.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class DriverScheduleWorkDay extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 3747259633522938510L;

	private ScheduleTemplate template;
	private ScheduleDayTemplate day;
	/**
	 * This class declares no uniqueness for a driver and date pair, so the same driver can appear
	 * twice on one date.
	 */
	private Date date;
	private Driver driver;

	@ManyToOne
	public ScheduleTemplate getTemplate() {
		return template;
	}
	public void setTemplate(ScheduleTemplate template) {
		this.template = template;
	}

	@ManyToOne
	public ScheduleDayTemplate getDay() {
		return day;
	}
	public void setDay(ScheduleDayTemplate day) {
		this.day = day;
	}

	public Date getDate() {
		return date;
	}
	public void setDate(Date date) {
		this.date = date;
	}

	@ManyToOne
	public Driver getDriver() {
		return driver;
	}
	public void setDriver(Driver driver) {
		this.driver = driver;
	}
}
