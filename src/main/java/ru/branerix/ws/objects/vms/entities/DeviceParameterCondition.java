/*
 * JPA entity attaching a condition string to a DeviceParameterNames entry, which is referenced
 * many to one. The string's syntax is neither parsed nor validated here.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class DeviceParameterCondition extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -1455194226771901113L;

	private DeviceParameterNames parameterNames;
	private String condition;

	/**
	 * Several conditions may share one parameter-names row, because the mapping is many to one.
	 */
	@ManyToOne
	public DeviceParameterNames getParameterNames() {
		return parameterNames;
	}
	public void setParameterNames(DeviceParameterNames parameterNames) {
		this.parameterNames = parameterNames;
	}

	public String getCondition() {
		return condition;
	}
	public void setCondition(String condition) {
		this.condition = condition;
	}
}
