/*
 * Persistent schedule template with a day of week, an owner type, a number and a name, all stored
 * as plain columns. It also holds an array of day templates. getIdentifierScheduleTemplate returns
 * the inherited id as text.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class ScheduleTemplate extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 166546107805257568L;

	private Integer dayOfWeek;
	private Integer scheduleOwnerType;
	private ScheduleDayTemplate[] days;
	private Integer num;
	private String name;

	public Integer getDayOfWeek() {
		return dayOfWeek;
	}
	public void setDayOfWeek(Integer dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}

	public Integer getScheduleOwnerType() {
		return scheduleOwnerType;
	}
	public void setScheduleOwnerType(Integer scheduleOwnerType) {
		this.scheduleOwnerType = scheduleOwnerType;
	}

	@Transient
	public ScheduleDayTemplate[] getDays() {
		return days;
	}
	public void setDays(ScheduleDayTemplate[] days) {
		this.days = days;
	}

	public Integer getNum() {
		return num;
	}
	public void setNum(Integer num) {
		this.num = num;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	@Transient
	public String getIdentifierScheduleTemplate() {
		return getId() == null ? "" : getId().toString();
	}
}
