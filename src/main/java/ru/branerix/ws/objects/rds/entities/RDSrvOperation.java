/*
 * JPA entity for a command available on one NavigationDeviceType. Its name is a reference to an
 * RDSrvOperationName directory row, not a string. Its parameter definitions travel in an unmapped
 * RDSrvOperationParam array.
 */
package ru.branerix.ws.objects.rds.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;

/**
 * Операция (команда) для типа навигационного устройства.
 */
@Entity
public class RDSrvOperation extends LowlevelEntityWithChangerInfo {

	private static final long serialVersionUID = -2088990858067119690L;

	/**
	 * getName returns a directory entity, so any display text has to be read from that row.
	 */
	private RDSrvOperationName name;
	private NavigationDeviceType deviceType;
	private RDSrvOperationParam[] params;

	@ManyToOne
	public RDSrvOperationName getName() {
		return name;
	}
	public void setName(RDSrvOperationName name) {
		this.name = name;
	}
	@ManyToOne
	public NavigationDeviceType getDeviceType() {
		return deviceType;
	}
	public void setDeviceType(NavigationDeviceType deviceType) {
		this.deviceType = deviceType;
	}
	@Transient
	public RDSrvOperationParam[] getParams() {
		return params;
	}
	public void setParams(RDSrvOperationParam[] params) {
		this.params = params;
	}
}
