/*
 * Uses the template, route and day helpers of ConductorScheduleTest to set up drivers with work
 * days. It then calls the schedule and warrant services directly: createScheduleForDrivers for
 * chosen drivers over a date range, and buildWarrantsByScheduleTemplate for chosen subdivisions on
 * a date. Results are read back through search criteria.
 */
package ru.raltezo.vms.ui.driverscheduleworkday;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static ru.raltezo.vms.ui.conductor.scheduleworkday.ConductorScheduleTest.day;
import static ru.raltezo.vms.ui.conductor.scheduleworkday.ConductorScheduleTest.route;
import static ru.raltezo.vms.ui.conductor.scheduleworkday.ConductorScheduleTest.template;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.client.soap.proxy.vms.DriverScheduleWorkDayWSProxy;
import ru.branerix.client.soap.proxy.vms.WarrantWSProxy;
import ru.branerix.ws.objects.vms.DriverScheduleWorkDaySearchCriteria;
import ru.branerix.ws.objects.vms.WarrantBuildingParamsByScheduleTemplate;
import ru.branerix.ws.objects.vms.WarrantSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.DriverScheduleWorkDay;
import ru.branerix.ws.objects.vms.entities.ScheduleTemplate;
import ru.branerix.ws.objects.vms.entities.Subdivision;
import ru.branerix.ws.objects.vms.entities.Warrant;
import standin.services.StandInSession;

/**
 * The drivers' schedule made from a two-day template ("Создать график") for the drivers chosen,
 * and their warrants built from the work days of a date ("Создать наряды" of "Наряды") for the
 * subdivisions sent.
 */
public class DriverScheduleTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * This is an instance field, so JUnit fetches the proxy again for each test instance.
	 */
	DriverScheduleWorkDayWSProxy days = (DriverScheduleWorkDayWSProxy) CurrentProxyFactory.getProxy(DriverScheduleWorkDay.class);

	@Test(timeout = 30000)
	public void scheduleIsMadeForTheDriversChosen() throws Exception {
		ScheduleTemplate template = template(route("1", false), route("2", false));
		// Neither driver has a subdivision, so only the driver id list tells them apart.
		Driver chosen = driver(null), other = driver(null);
		// The chosen driver's last day is the template's day 2 and the other driver's is day 1,
		// both on day(1).
		workDay(chosen, template, 2, 1);
		workDay(other, template, 1, 1);

		DriverScheduleWorkDaySearchCriteria sc = new DriverScheduleWorkDaySearchCriteria();
		sc.setDateFrom(day(2));
		sc.setDateTill(day(3));
		sc.setDriverIdList(new Long[] { chosen.getId() });
		// Only the chosen driver's id is sent, and only the range day(2) to day(3) is filled.
		days.createScheduleForDrivers(InitializedVariable.context, sc);

		// Without the id list, the read covers every driver. Finding exactly days 1 then 2 shows
		// that the two-day template starts over after the chosen driver's day 2, and that the
		// other driver got nothing.
		sc.setDriverIdList(null);
		assertArrayEquals(new Object[] { 1, 2 }, Arrays.stream(days.getList(InitializedVariable.context, sc).getObjList())
				.map(d -> d.getDay().getNumPP()).toArray());
	}

	@Test(timeout = 30000)
	public void warrantsAreBuiltForTheSubdivisionsSent() throws Exception {
		ScheduleTemplate template = template(route("5", true));
		// Two subdivisions, each with one driver, working the same template day on day(8).
		Subdivision sent = subdivision(), notSent = subdivision();
		Driver driver = driver(sent);
		workDay(driver, template, 1, 8);
		workDay(driver(notSent), template, 1, 8);

		WarrantWSProxy proxy = (WarrantWSProxy) CurrentProxyFactory.getProxy(Warrant.class);
		WarrantBuildingParamsByScheduleTemplate params = new WarrantBuildingParamsByScheduleTemplate();
		params.setToDate(day(8));
		params.setToDayOfWeek(Calendar.MONDAY);
		params.setSubdivisionIdList(new Long[] { sent.getId() });
		// The call is expected to return an empty array; the warrant itself is checked through the
		// search below.
		assertEquals(0, proxy.buildWarrantsByScheduleTemplate(InitializedVariable.context, params).length);

		WarrantSearchCriteria sc = new WarrantSearchCriteria();
		sc.setWarrantDateFrom(day(8));
		sc.setWarrantDateTill(day(8));
		Object[] warrants = proxy.getList(InitializedVariable.context, sc).getObjList();
		// Only one warrant is expected, because the driver of the subdivision not sent gets none.
		assertEquals(1, warrants.length);
		assertEquals(driver.getId(), ((Warrant) warrants[0]).getDriver().getId());
		assertEquals("5", ((Warrant) warrants[0]).getRoute().getNum());
		// Both the warrant's route and the route of its schedule come from the template's route
		// "5".
		assertEquals("5", ((Warrant) warrants[0]).getRouteSchedule().getRoute().getNum());
	}

	/**
	 * A blank subdivision is saved only to get an id that can be sent and that a driver can be
	 * linked to.
	 */
	static Subdivision subdivision() {
		return (Subdivision) ManagerBD.universalSave(CurrentProxyFactory.getProxy(Subdivision.class), new Subdivision());
	}

	/**
	 * A null subdivision is accepted and is used in the first test.
	 */
	static Driver driver(Subdivision subdivision) {
		Driver d = new Driver();
		d.setFam("Ivanov");
		d.setSubdivision(subdivision);
		return (Driver) ManagerBD.universalSave(CurrentProxyFactory.getProxy(Driver.class), d);
	}

	/**
	 * numPP is one-based, so numPP 2 picks getDays()[1]. fromToday is passed to day() to get the
	 * date.
	 */
	void workDay(Driver driver, ScheduleTemplate template, int numPP, int fromToday) {
		DriverScheduleWorkDay d = new DriverScheduleWorkDay();
		d.setDriver(driver);
		d.setTemplate(template);
		d.setDay(template.getDays()[numPP - 1]);
		d.setDate(day(fromToday));
		days.save(InitializedVariable.context, d);
	}
}
