/*
 * Saves two contracts through the contract proxy and expects both to be listed. It then opens the
 * second through the list's editItems, sets its value to 1500 and saves it. Next it removes the
 * first through the list, and the final load must hold one contract with that value.
 */
package ru.raltezo.vms.ui.contract;

import static org.junit.Assert.assertEquals;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.client.soap.proxy.vms.ContractWSProxy;
import ru.branerix.ws.objects.vms.ContractSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Contract;
import ru.branerix.ws.objects.vms.entities.ext.ContractExt;
import standin.services.StandInSession;

/**
 * The contracts list adds contracts, edits one with its funds and works lists attached and removes
 * another on the services.
 */
public class ContractListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void contractIsAddedEditedWithItsListsAndRemoved() {
		ContractList list = new ContractList();
		ContractWSProxy proxy = (ContractWSProxy) CurrentProxyFactory.getProxy(ContractExt.class);
		for (String name : new String[] { "Ремонт моста", "Содержание дорог" }) {
			ContractExt c = new ContractExt();
			c.setName(name);
			ManagerBD.universalSave(proxy, c);
		}
		Contract[] rows = rows(proxy);
		assertEquals(2, rows.length);

		// editItems returns the contract with its lists attached; a new contract has no funds, so
		// the list is empty.
		ContractExt edited = list.editItems((ContractExt) rows[1]);
		assertEquals(0, edited.getListContractFunds().size());
		edited.setContractValue(1500.0);
		ManagerBD.universalSave(proxy, edited);
		// The first contract is removed using the row loaded before the edit.
		list.removeItems(rows[0]);

		rows = rows(proxy);
		assertEquals(1, rows.length);
		assertEquals(Double.valueOf(1500.0), rows[0].getContractValue());
	}

	/**
	 * Loads every contract with empty criteria; the cast needs the array the proxy returns to be a
	 * Contract array itself.
	 */
	private static Contract[] rows(ContractWSProxy proxy) {
		return (Contract[]) proxy._universalLoadList(InitializedVariable.context, new ContractSearchCriteria()).getObjList();
	}
}
