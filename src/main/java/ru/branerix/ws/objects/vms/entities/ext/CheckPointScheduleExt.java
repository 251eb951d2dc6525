/*
 * Adds a mustCheck value to the check point schedule. It is held only in this subclass and stays
 * null until it is set.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.CheckPointSchedule;

public class CheckPointScheduleExt extends CheckPointSchedule {

	private static final long serialVersionUID = -7749054691510068040L;

	
	
	private Integer mustCheck;
	public Integer getMustCheck() {
		return mustCheck;
	}
	public void setMustCheck(Integer mustCheck) {
		this.mustCheck = mustCheck;
	}
	
	
}
