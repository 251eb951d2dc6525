package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class DeviceParameterCondition extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -1455194226771901113L;

	private DeviceParameterNames parameterNames;
	private String condition;
	private Integer color;
	private DeviceParameterNames parameterName;
	private Integer orderIndex;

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

	public Integer getColor() {
		return color;
	}
	public void setColor(Integer color) {
		this.color = color;
	}

	@ManyToOne
	public DeviceParameterNames getParameterName() {
		return parameterName;
	}
	public void setParameterName(DeviceParameterNames parameterName) {
		this.parameterName = parameterName;
	}

	public Integer getOrderIndex() {
		return orderIndex;
	}
	public void setOrderIndex(Integer orderIndex) {
		this.orderIndex = orderIndex;
	}
}
