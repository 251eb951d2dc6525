package ru.raltezo.vms.ui.driverscheduleworkday;

import static org.junit.Assert.assertEquals;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.client.soap.proxy.vms.DriverScheduleWorkDayWSProxy;
import ru.branerix.ws.objects.vms.DriverScheduleWorkDayUI;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.DriverScheduleWorkDay;
import ru.branerix.ws.objects.vms.entities.ext.DriverExt;
import ru.branerix.ws.objects.vms.entities.ext.DriverScheduleWorkDayExt;
import standin.services.StandInSession;

/**
 * The driver's schedule: a work day made by the list for a driver chosen in the form (a
 * DriverExt) is saved, listed with that driver, reopened from its list row, and removed.
 */
public class DriverScheduleWorkDayListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test(timeout = 30000)
	public void workDayIsSavedReopenedAndRemoved() throws Exception {
		Driver d = new Driver();
		d.setFam("Ivanov");
		// The save returns the stored driver as a DriverExt, the form the day's driver field is
		// given.
		DriverExt driver = (DriverExt) ManagerBD.universalSave(CurrentProxyFactory.getProxy(Driver.class), d);
		// The workplace id is set under "schedule" before the list of that same name is built.
		InitializedVariable.setWorkplaceId(2L, "schedule"); // as the menu opens it
		// The list is made after the workplace id is set, under the same name.
		DriverScheduleWorkDayList list = new DriverScheduleWorkDayList("schedule");
		DriverScheduleWorkDayExt day = list.createItems();
		day.setDriver(driver);
		DriverScheduleWorkDayWSProxy proxy = (DriverScheduleWorkDayWSProxy) CurrentProxyFactory.getProxy(DriverScheduleWorkDay.class);
		// The day is saved through the proxy rather than the list, so the list below must read it
		// back as its only row.
		DriverScheduleWorkDay saved = (DriverScheduleWorkDay) proxy._universalSave(InitializedVariable.context, day);

		// Row 0 is expected to be the day just saved, since its id is compared.
		DriverScheduleWorkDayUI row = list.getItems().get(0);
		assertEquals(saved.getId(), row.getId());
		assertEquals("Ivanov", row.getDriver().getFam()); // the list's row shows the day's driver
		assertEquals("Ivanov", list.editItems(row).getDriver().getFam());
		list.removeItems(row);
		// A count of 0 over the template criteria means the day removed was the only one stored.
		assertEquals(Integer.valueOf(0), proxy._universalGetCount(InitializedVariable.context, proxy._getSearchCriteriaTemplate()));
	}
}
