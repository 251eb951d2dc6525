/*
 * Extends Request4PlannedRerouting with two form values, addTS and old, and a label naming the
 * primary group of the user who created the record.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import ru.raltezo.vms.ui.HelpUtils;
import ru.branerix.ws.objects.vms.entities.Request4PlannedRerouting;

public class Request4PlannedReroutingExt extends Request4PlannedRerouting {
	private static final long serialVersionUID = -1874212640653924413L;

	/**
	 * Defaults to 1 for new instances: picked transports are added to those already listed.
	 */
	private Integer addTS = 1;
	/**
	 * The transportingChildren value before the current edit.
	 */
	private Integer old;

	public Integer getAddTS() {
		return addTS;
	}
	public void setAddTS(Integer addTS) {
		this.addTS = addTS;
	}
	public Integer getOld() {
		return old;
	}
	public void setOld(Integer old) {
		this.old = old;
	}

	//Возвращает имя основной группы пользователя, создавшего запись
	public String getPrimaryGroupName() {
		// When createdBy_id is null no lookup is made and an empty string comes back; otherwise
		// HelpUtils is asked on every call, with no caching here.
		return getCreatedBy_id() != null ? HelpUtils.getPrimaryGroupName(getCreatedBy_id()) : "";
	}
}
