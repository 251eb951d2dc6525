/*
 * Saves two administrative units through the universal proxy, renames the first and saves it
 * again, then removes it through AdministrativeUnitsList. It finally reloads every unit and
 * expects only the second to remain. The first unit is kept as the object the save returned, and
 * both the rename and the removal act on that object.
 */
package ru.raltezo.vms.ui.administrativeunits;

import static org.junit.Assert.assertEquals;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.ws.objects.vms.AdministrativeUnitsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AdministrativeUnits;
import ru.branerix.ws.proxy.UniversalListProxy;
import standin.services.StandInSession;

/**
 * The administrative units list: units saved, renamed and removed on the services.
 */
public class AdministrativeUnitsListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void unitsAreAddedRenamedAndRemoved() {
		AdministrativeUnitsList list = new AdministrativeUnitsList();
		UniversalListProxy proxy = CurrentProxyFactory.getProxy(AdministrativeUnits.class);
		AdministrativeUnits first = null;
		for (String name : new String[] { "Кировский район", "Ленинский район" }) {
			AdministrativeUnits unit = new AdministrativeUnits();
			unit.setName(name);
			// The returned unit replaces the local one, so later calls work on what the save gave
			// back, not on the unsaved object.
			unit = (AdministrativeUnits) ManagerBD.universalSave(proxy, unit);
			if (first == null)
				first = unit;
		}
		first.setName("Кировский округ");
		ManagerBD.universalSave(proxy, first);
		list.removeItems(first);

		// An empty search criteria loads every unit; after the removal exactly one row, the second
		// unit, must be left.
		Object[] rows = proxy._universalLoadList(InitializedVariable.context, new AdministrativeUnitsSearchCriteria()).getObjList();
		assertEquals(1, rows.length);
		assertEquals("Ленинский район", ((AdministrativeUnits) rows[0]).getName());
	}
}
