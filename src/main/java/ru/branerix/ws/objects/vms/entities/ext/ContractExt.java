/*
 * Extends a contract with two child lists, funds and performed works, for editing. Create methods
 * return new unsaved children already pointing at this contract. Remove methods delete a child by
 * id through the matching per-instance proxy.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.client.soap.proxy.vms.ContractFundsWSProxy;
import ru.branerix.client.soap.proxy.vms.ContractPerformedWorksWSProxy;
import ru.branerix.ws.objects.vms.entities.Contract;
import ru.branerix.ws.objects.vms.entities.ContractFunds;
import ru.branerix.ws.objects.vms.entities.ContractPerformedWorks;

public class ContractExt extends Contract {
	private static final long serialVersionUID = 6898502839195782747L;
	List<ContractFunds> listContractFunds;
	List<ContractPerformedWorks> listContractPerformedWorks;

	public List<ContractFunds> getListContractFunds() {
		return listContractFunds;
	}

	public void setListContractFunds(List<ContractFunds> listContractFunds) {
		this.listContractFunds = listContractFunds;
	}

	public List<ContractPerformedWorks> getListContractPerformedWorks() {
		return listContractPerformedWorks;
	}

	public void setListContractPerformedWorks(
			List<ContractPerformedWorks> listContractPerformedWorks) {
		this.listContractPerformedWorks = listContractPerformedWorks;
	}

	/**
	 * Both proxies are fetched from CurrentProxyFactory when each instance is created.
	 */
	ContractFundsWSProxy contractFundsProxy = (ContractFundsWSProxy) CurrentProxyFactory.getProxy(ContractFunds.class);
	ContractPerformedWorksWSProxy contractPerformedWorksProxy = (ContractPerformedWorksWSProxy) CurrentProxyFactory.getProxy(ContractPerformedWorks.class);

	public void removeListContractFunds(ContractFunds o) {
		// Deletes the stored record by id. The in-memory list is left unchanged here.
		ManagerBD.universalRemove(contractFundsProxy, o.getId());

	}

	public void removeListContractPerformedWorks(ContractPerformedWorks o) {
		ManagerBD.universalRemove(contractPerformedWorksProxy, o.getId());
	}

	public ContractFunds createListContractFunds() {
		ContractFunds cf = new ContractFunds();
		// New funds record is linked to this contract but is neither saved nor added to the list.
		cf.setContract(this);
		return cf;
	}

	public ContractPerformedWorks createListContractPerformedWorks() {
		ContractPerformedWorks cw = new ContractPerformedWorks();
		cw.setContract(this);
		return cw;
	}
}
