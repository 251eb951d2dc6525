/*
 * JPA entity that references a single Contract many to one and adds nothing else. Any number of
 * rows may share the same contract.
 */
package ru.branerix.ws.objects.vms.entities;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class ContractPerformedWorks extends LowlevelEntityWithChangerInfo {
	private static final long serialVersionUID = 4557189828738541742L;

	private Contract contract;

	@ManyToOne
	public Contract getContract() {
		return contract;
	}
	public void setContract(Contract contract) {
		this.contract = contract;
	}
}
