/*
 * JPA entity pairing a DeviceParameterNames entry, referenced many to one, with a single Integer
 * flag.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class DeviceParameterLimits extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -442716550504535705L;

	private DeviceParameterNames parameterNames;
	/**
	 * flag is a boxed Integer with no allowed range enforced here, so null or any integer value
	 * can be saved.
	 */
	private Integer flag;

	@ManyToOne
	public DeviceParameterNames getParameterNames() {
		return parameterNames;
	}
	public void setParameterNames(DeviceParameterNames parameterNames) {
		this.parameterNames = parameterNames;
	}

	public Integer getFlag() {
		return flag;
	}
	public void setFlag(Integer flag) {
		this.flag = flag;
	}
}
