/*
 * Persistent link binding one Subsystem to one core SystemParameter through two many-to-one
 * references. One parameter can be attached to several subsystems, and one subsystem can have
 * several parameters.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;
import ru.branerix.ws.objects.core.entities.SystemParameter;

@Entity
public class SystemParameter4Subsystems extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -2200855282516648011L;

	private Subsystem subsystem;
	private SystemParameter parameter;

	@ManyToOne
	public Subsystem getSubsystem() {
		return subsystem;
	}
	public void setSubsystem(Subsystem subsystem) {
		this.subsystem = subsystem;
	}

	@ManyToOne
	public SystemParameter getParameter() {
		return parameter;
	}
	public void setParameter(SystemParameter parameter) {
		this.parameter = parameter;
	}
}
