/*
 * JPA entity whose only own property is a many-to-one link to a Contract, so one contract can have
 * several of these rows.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class ContractFunds extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = -2975243711604135161L;

	private Contract contract;

	@ManyToOne
	public Contract getContract() {
		return contract;
	}
	public void setContract(Contract contract) {
		this.contract = contract;
	}
}
