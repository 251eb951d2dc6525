/*
 * Saves two IndividualContractorExt rows through the Contractor proxy with
 * ManagerBD.universalSave. It then calls ContractorList's editItems and removeItems on them and
 * reloads every row from the proxy to check the result. The list and the proxy act on the same
 * stored rows, so a final load of exactly one row shows both the removal and the saved edit.
 */
package ru.raltezo.vms.ui.contractor;

import static org.junit.Assert.assertEquals;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.ws.objects.vms.ContractorSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Contractor;
import ru.branerix.ws.objects.vms.entities.ext.IndividualContractorExt;
import ru.branerix.ws.proxy.UniversalListProxy;
import standin.services.StandInSession;

/**
 * The organisations list: its rows, added as IndividualContractorExt, come back as such with their
 * own properties, so they can be edited and removed.
 */
public class ContractorListTest {

	/**
	 * JUnit applies this class rule once around all tests of the class.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void organisationsAreAddedEditedAndRemoved() throws Exception {
		ContractorList list = new ContractorList();
		UniversalListProxy proxy = CurrentProxyFactory.getProxy(Contractor.class);
		// The copies returned by the save are kept, not the originals, because those returned
		// objects are what the list methods are given below.
		IndividualContractorExt[] saved = new IndividualContractorExt[2];
		String[] names = { "ООО Ромашка", "АО Василек" };
		for (int i = 0; i < 2; i++) {
			IndividualContractorExt c = new IndividualContractorExt();
			c.setName(names[i]);
			c.setAdress("Москва, " + (i + 1));
			saved[i] = (IndividualContractorExt) ManagerBD.universalSave(proxy, c);
		}
		// editItems on the second saved row yields an IndividualContractorExt whose address is
		// still the one written in the loop for i = 1.
		IndividualContractorExt edited = list.editItems(saved[1]);
		assertEquals("Москва, 2", edited.getAdress());
		edited.setAdress("Тверь");
		ManagerBD.universalSave(proxy, edited);
		list.removeItems(saved[0]);

		// An empty ContractorSearchCriteria loads every stored row; after one of the two is
		// removed, one remains, carrying the edited address.
		Object[] rows = proxy._universalLoadList(InitializedVariable.context, new ContractorSearchCriteria()).getObjList();
		assertEquals(1, rows.length);
		assertEquals("Тверь", ((IndividualContractorExt) rows[0]).getAdress());
	}
}
