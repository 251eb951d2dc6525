/*
 * Entity whose only state of its own is an array of AgriculturePlants2OperationsLink. Its getter
 * is @Transient, so JPA neither stores nor loads it, and the array stays null after loading until
 * code assigns it.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class StandardOperationsCulture extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -576345481349209239L;

	private AgriculturePlants2OperationsLink[] operations;

	@Transient
	public AgriculturePlants2OperationsLink[] getOperations() {
		return operations;
	}
	public void setOperations(AgriculturePlants2OperationsLink[] operations) {
		this.operations = operations;
	}
}
