/*
 * JPA entity for one dispatch of an operation to a navigation device. It links many-to-one to the
 * NavigationDevice, the RDSrvOperation to run and an RDSrvOperationState. RDSrvOperation lists its
 * parameters as RDSrvOperationParam entries, while this action carries its own RDSrvActionParam
 * array.
 */
package ru.branerix.ws.objects.rds.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;

/**
 * Отправка операции на навигационное устройство.
 */
@Entity
public class RDSrvAction extends LowlevelEntityWithChangerInfo {

	private static final long serialVersionUID = 2512468730904596578L;

	private NavigationDevice device;
	private RDSrvOperation operation;
	private RDSrvOperationState operState;
	private RDSrvActionParam[] params;

	@ManyToOne
	public NavigationDevice getDevice() {
		return device;
	}
	public void setDevice(NavigationDevice device) {
		this.device = device;
	}
	@ManyToOne
	public RDSrvOperation getOperation() {
		return operation;
	}
	public void setOperation(RDSrvOperation operation) {
		this.operation = operation;
	}
	@ManyToOne
	public RDSrvOperationState getOperState() {
		return operState;
	}
	public void setOperState(RDSrvOperationState operState) {
		this.operState = operState;
	}
	@Transient
	public RDSrvActionParam[] getParams() {
		return params;
	}
	public void setParams(RDSrvActionParam[] params) {
		this.params = params;
	}
}
