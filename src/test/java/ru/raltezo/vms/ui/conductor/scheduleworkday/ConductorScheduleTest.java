/*
 * Tests the conductor schedule and warrant services, using helpers that save routes, templates,
 * conductors and work days. In the schedule test, template days 1 and 2 are placed on the next two
 * days, and createScheduleForConductor must fill the range up to day 5 by continuing the cycle. In
 * the warrant test, two conductors have work days on the same date. One work day is on a route
 * with a Monday schedule and the other is on a route without one. The expected result is exactly
 * one warrant plus one building error that names the unscheduled work day.
 */
package ru.raltezo.vms.ui.conductor.scheduleworkday;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.client.soap.proxy.vms.ConductorScheduleWorkDayWSProxy;
import ru.branerix.client.soap.proxy.vms.ConductorWarrantWSProxy;
import ru.branerix.ws.objects.vms.ConductorScheduleWorkDaySearchCriteria;
import ru.branerix.ws.objects.vms.ConductorWarrantSearchCriteria;
import ru.branerix.ws.objects.vms.WarrantBuildingError;
import ru.branerix.ws.objects.vms.WarrantBuildingParamsByScheduleTemplate;
import ru.branerix.ws.objects.vms.entities.Conductor;
import ru.branerix.ws.objects.vms.entities.ConductorScheduleWorkDay;
import ru.branerix.ws.objects.vms.entities.ConductorWarrant;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RouteSchedule;
import ru.branerix.ws.objects.vms.entities.RunScheduleType;
import ru.branerix.ws.objects.vms.entities.ScheduleDayTemplate;
import ru.branerix.ws.objects.vms.entities.ScheduleTemplate;
import standin.services.StandInSession;

/**
 * The conductors' schedule made from a two-day template ("Создать график"), and their warrants
 * built from the work days of a date ("Создать наряды" of "Наряд кондукторов").
 */
public class ConductorScheduleTest {

	/**
	 * Shared by both tests: as a JUnit ClassRule it is set up once before them and torn down
	 * after.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * The work-day proxy is looked up when each test instance is created and is used both by the
	 * tests and by workDay.
	 */
	ConductorScheduleWorkDayWSProxy days = (ConductorScheduleWorkDayWSProxy) CurrentProxyFactory.getProxy(ConductorScheduleWorkDay.class);

	@Test(timeout = 30000)
	public void scheduleContinuesTheTemplateCycle() throws Exception {
		// Template day 1 is on route 1 and day 2 on route 2; neither route needs a run schedule
		// for building the schedule.
		ScheduleTemplate template = template(route("1", false), route("2", false));
		Conductor conductor = conductor();
		// numPP 1 falls tomorrow and numPP 2 the day after, which fixes where the cycle stands
		// before the range to be filled.
		workDay(conductor, template, 1, 1);
		workDay(conductor, template, 2, 2);

		ConductorScheduleWorkDaySearchCriteria sc = new ConductorScheduleWorkDaySearchCriteria();
		sc.setDateFrom(day(2)); // (a date it has is kept)
		sc.setDateTill(day(5));
		sc.setConductorIdList(new Long[] { conductor.getId() });
		// Fills days 2 to 5 for this conductor only; day 2 already has numPP 2, so days 3, 4 and 5
		// must continue with 1, then 2, then 1.
		days.createScheduleForConductor(InitializedVariable.context, sc);

		// Widening the range back to day 1 reads all five days, which must come back in date order
		// as 1, 2, 1, 2, 1.
		sc.setDateFrom(day(1));
		assertArrayEquals(new Object[] { 1, 2, 1, 2, 1 }, Arrays.stream(days.getList(InitializedVariable.context, sc).getObjList())
				.map(d -> d.getDay().getNumPP()).toArray());
	}

	@Test(timeout = 30000)
	public void warrantsAreBuiltFromTheWorkDaysOfTheDate() throws Exception {
		// Route 3 gets a Monday run schedule and route 4 none, so only template day 1 can become a
		// warrant.
		ScheduleTemplate template = template(route("3", true), route("4", false));
		Conductor first = conductor(), second = conductor();
		// Both work days fall eight days from today, the date the warrants are built for.
		workDay(first, template, 1, 8);
		ConductorScheduleWorkDay unscheduled = workDay(second, template, 2, 8);

		ConductorWarrantWSProxy proxy = (ConductorWarrantWSProxy) CurrentProxyFactory.getProxy(ConductorWarrant.class);
		WarrantBuildingParamsByScheduleTemplate params = new WarrantBuildingParamsByScheduleTemplate();
		params.setToDate(day(8));
		// The weekday is set to Calendar.MONDAY no matter which weekday day(8) actually falls on.
		params.setToDayOfWeek(Calendar.MONDAY); // (the route schedule runs on Mondays)
		WarrantBuildingError[] errors = proxy.buildWarrantsByScheduleTemplate(InitializedVariable.context, params);

		assertEquals(unscheduled.getId(), errors[0].getBeanId()); // route 4 has no schedule then
		assertEquals(1, errors.length);
		ConductorWarrantSearchCriteria sc = new ConductorWarrantSearchCriteria();
		sc.setWarrantDateFrom(day(8));
		sc.setWarrantDateTill(day(8));
		Object[] warrants = proxy.getList(InitializedVariable.context, sc).getObjList();
		// Only the first conductor's work day on route 3 produces a warrant; it carries that
		// route's schedule and the template day's run schedule type R3.
		assertEquals(1, warrants.length);
		assertEquals(first.getId(), ((ConductorWarrant) warrants[0]).getConductor().getId());
		assertEquals("3", ((ConductorWarrant) warrants[0]).getRouteSchedule().getRoute().getNum());
		assertEquals("R3", ((ConductorWarrant) warrants[0]).getRsType().getCode());
	}

	/** Midnight of the day that many days from today. */
	public static Date day(int fromToday) {
		// The day offset is added before the time fields are zeroed, so day(0) is today's midnight
		// and a negative offset goes back in time.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, fromToday);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	/** A route of the number, with a schedule running on Mondays from today if scheduled. */
	public static Route route(String num, boolean scheduled) {
		Route r = new Route();
		r.setNum(num);
		r = (Route) ManagerBD.universalSave(CurrentProxyFactory.getProxy(Route.class), r);
		if (scheduled) {
			RouteSchedule s = new RouteSchedule();
			s.setRoute(r);
			s.setBeginDate(day(0));
			// 1 marks Monday as a running day; the other weekday flags are left unset.
			s.setRunOnMonday(1);
			ManagerBD.universalSave(CurrentProxyFactory.getProxy(RouteSchedule.class), s);
		}
		return r;
	}

	/** A template whose days (numPP 1, 2...) are on the routes, each of График выхода R<route>. */
	public static ScheduleTemplate template(Route... routes) {
		ScheduleTemplate t = new ScheduleTemplate();
		t.setName("T");
		// Days are placed in route order, so numPP i + 1 sits at index i; workDay relies on this
		// when it picks template.getDays()[numPP - 1].
		t.setDays(new ScheduleDayTemplate[routes.length]);
		for (int i = 0; i < routes.length; i++) {
			t.getDays()[i] = new ScheduleDayTemplate();
			t.getDays()[i].setNumPP(i + 1);
			t.getDays()[i].setRoute(routes[i]);
			// Each day gets a new RunScheduleType whose code is R plus the route number, for
			// example R3 for route 3.
			t.getDays()[i].setRsType(new RunScheduleType());
			t.getDays()[i].getRsType().setCode("R" + routes[i].getNum());
		}
		// Returns the template as it comes back from the save; this is the instance whose days the
		// work days refer to.
		return (ScheduleTemplate) ManagerBD.universalSave(CurrentProxyFactory.getProxy(ScheduleTemplate.class), t);
	}

	/**
	 * Every call saves a new conductor with the same surname, so conductors can be told apart only
	 * by id.
	 */
	static Conductor conductor() {
		Conductor c = new Conductor();
		c.setFam("Petrova");
		return (Conductor) ManagerBD.universalSave(CurrentProxyFactory.getProxy(Conductor.class), c);
	}

	/**
	 * numPP is 1-based, and the date is midnight fromToday days ahead; the saved work day is
	 * returned so its id can be matched against building errors.
	 */
	ConductorScheduleWorkDay workDay(Conductor conductor, ScheduleTemplate template, int numPP, int fromToday) {
		ConductorScheduleWorkDay d = new ConductorScheduleWorkDay();
		d.setConductor(conductor);
		d.setTemplate(template);
		d.setDay(template.getDays()[numPP - 1]);
		d.setDate(day(fromToday));
		return days.save(InitializedVariable.context, d);
	}
}
