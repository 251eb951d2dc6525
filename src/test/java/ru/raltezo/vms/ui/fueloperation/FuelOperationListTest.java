/*
 * Saves two fuel operations with levels 40.0 and 41.0 and changes the second to 55.5, saving it
 * again. It then removes the first through FuelOperationList and loads all operations with an
 * empty criteria, expecting only the changed one.
 */
package ru.raltezo.vms.ui.fueloperation;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.ws.objects.vms.FuelOperationSearchCriteria;
import ru.branerix.ws.objects.vms.entities.FuelOperation;
import ru.branerix.ws.objects.vms.entities.ext.FuelOperationExt;
import ru.branerix.ws.proxy.UniversalListProxy;
import standin.services.StandInSession;

/**
 * The fuel operations list: operations saved with their level, one changed, the other removed.
 */
public class FuelOperationListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void operationsAreAddedChangedAndRemoved() throws Exception {
		FuelOperationList list = new FuelOperationList();
		UniversalListProxy proxy = CurrentProxyFactory.getProxy(FuelOperationExt.class);
		FuelOperationExt[] saved = new FuelOperationExt[2];
		for (int i = 0; i < 2; i++) {
			FuelOperationExt op = new FuelOperationExt();
			op.setDate(new Date());
			op.setFuelLevel(40.0 + i);
			// The object returned by the save is kept, and the update and removal below act on
			// these returned objects.
			saved[i] = (FuelOperationExt) ManagerBD.universalSave(proxy, op);
		}
		saved[1].setFuelLevel(55.5);
		ManagerBD.universalSave(proxy, saved[1]);
		// Removal goes through the list, while the saves went through ManagerBD.
		list.removeItems(saved[0]);

		Object[] rows = proxy._universalLoadList(InitializedVariable.context, new FuelOperationSearchCriteria()).getObjList();
		// One row left means the removal took effect; its level of 55.5 means the second save
		// changed the row rather than adding one.
		assertEquals(1, rows.length);
		assertEquals(Double.valueOf(55.5), ((FuelOperation) rows[0]).getFuelLevel());
	}
}
