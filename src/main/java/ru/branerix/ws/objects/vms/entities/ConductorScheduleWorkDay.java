/*
 * JPA entity tying a Conductor on a given date to a ScheduleTemplate and to one
 * ScheduleDayTemplate. All three are referenced many to one.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class ConductorScheduleWorkDay extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 1808822232913728908L;

	private Conductor conductor;
	/**
	 * template and day are set separately, so this class does not ensure that the day belongs to
	 * the chosen template.
	 */
	private ScheduleTemplate template;
	private ScheduleDayTemplate day;
	private Date date;

	@ManyToOne
	public Conductor getConductor() {
		return conductor;
	}
	public void setConductor(Conductor conductor) {
		this.conductor = conductor;
	}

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
}
