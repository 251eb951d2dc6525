/*
 * Saves two drivers and a day-off period for each through ManagerBD.universalSave, then extends
 * the second period's end and saves it again. It removes the first period through
 * DriverExcludedDayList.removeItems and reloads all days off. Only the second driver's changed
 * period must remain.
 */
package ru.raltezo.vms.ui.driverexcludedday;

import static org.junit.Assert.assertEquals;

import java.util.GregorianCalendar;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.ws.objects.vms.DriverExcludedDaySearchCriteria;
import ru.branerix.ws.objects.vms.entities.DriverExcludedDay;
import ru.branerix.ws.objects.vms.entities.ext.DriverExcludedDayExt;
import ru.branerix.ws.objects.vms.entities.ext.DriverExt;
import ru.branerix.ws.proxy.UniversalListProxy;
import standin.services.StandInSession;

/**
 * The drivers' days off: days off of two drivers are saved, one is moved, the other removed.
 */
public class DriverExcludedDayListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void daysOffAreAddedMovedAndRemoved() throws Exception {
		DriverExcludedDayList list = new DriverExcludedDayList("");
		UniversalListProxy proxy = CurrentProxyFactory.getProxy(DriverExcludedDay.class);
		UniversalListProxy drivers = CurrentProxyFactory.getProxy(DriverExt.class);
		DriverExcludedDayExt[] saved = new DriverExcludedDayExt[2];
		for (int i = 0; i < 2; i++) {
			DriverExt driver = new DriverExt();
			// Tab numbers are 300 and 301 for i = 0 and 1, so the remaining row is recognised by
			// 301.
			driver.setTabNum("30" + i);
			DriverExcludedDayExt day = new DriverExcludedDayExt();
			// The driver is saved first and the returned DriverExt is set on the day, so the day
			// refers to a stored driver.
			day.setDriver((DriverExt) ManagerBD.universalSave(drivers, driver));
			// GregorianCalendar months count from zero, so 11 is December; for each i the period
			// starts on day 20 + i and ends on day 25 + i.
			day.setExcludeFrom(new GregorianCalendar(2026, 11, 20 + i).getTime());
			day.setExcludeTill(new GregorianCalendar(2026, 11, 25 + i).getTime());
			saved[i] = (DriverExcludedDayExt) ManagerBD.universalSave(proxy, day);
		}
		// Day 28 moves the second period's end two days past the 26 it was saved with. The final
		// assertion builds a fresh calendar for that day, and the two match because both sit at
		// midnight.
		saved[1].setExcludeTill(new GregorianCalendar(2026, 11, 28).getTime());
		ManagerBD.universalSave(proxy, saved[1]);
		list.removeItems(saved[0]);

		Object[] rows = proxy._universalLoadList(InitializedVariable.context, new DriverExcludedDaySearchCriteria()).getObjList();
		assertEquals(1, rows.length);
		assertEquals("301", ((DriverExcludedDay) rows[0]).getDriver().getTabNum());
		assertEquals(new GregorianCalendar(2026, 11, 28).getTime(), ((DriverExcludedDay) rows[0]).getExcludeTill());
	}
}
