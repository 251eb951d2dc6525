/*
 * Drives the all-warrant track screen through its chain of choices: routes, then schedule types,
 * shift types, run intervals, and finally the vehicle and the period. The first test saves two
 * parallel sets of records. In each set, a warrant is tied through a WaybillRun to one waybill's
 * vehicle and one schedule run. Picking the second route must then lead to the second vehicle and
 * to its run's start. The second test hands the screen an interval built from an unsaved run that
 * has no return time. Each init call is made only after the choice before it has been set, in the
 * screen's own order.
 */
package ru.raltezo.vms.ui.tracks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RouteSchedule;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;
import ru.branerix.ws.objects.vms.entities.RunScheduleType;
import ru.branerix.ws.objects.vms.entities.ShiftType;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Warrant;
import ru.branerix.ws.objects.vms.entities.WayBill;
import ru.branerix.ws.objects.vms.entities.WaybillRun;
import standin.services.StandInSession;

/**
 * "Отображение всего пути по нарядам": route, schedule type and shift of the day's warrants narrow the runs offered; the
 * picked run gives its waybill's transport and the track's period.
 */
public class TrackAllWarrantTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Saves through the proxy found for the object's runtime class and returns the saved object.
	 * Callers keep that result because later links use its id.
	 */
	private static Object save(Object o) {
		return ManagerBD.universalSave(CurrentProxyFactory.getProxy(o.getClass()), o);
	}

	@Test
	public void runOfThePickedWarrantGivesTransportAndPeriod() {
		ShiftType shift = new ShiftType();
		shift.setDescription("1");
		// Both warrants and both runs share this one shift, so the shift alone cannot tell the two
		// sets apart.
		shift = (ShiftType) save(shift);
		Transport[] transports = new Transport[2];
		RunScheduleType[] types = new RunScheduleType[2];
		Route[] routes = new Route[2];
		// One hour back. Run k starts k minutes after this and returns ten minutes later; for k =
		// 1 that is start + 60 000 ms to start + 660 000 ms.
		long start = System.currentTimeMillis() - 3600000L;
		// Each pass builds one set numbered by k: a schedule type, a vehicle T<k>, a route R<k>
		// and its schedule, a warrant dated now, a waybill for the vehicle, and a run. The
		// WaybillRun then ties the warrant, the waybill and the run together by their saved ids.
		for (int k = 0; k < 2; k++) {
			types[k] = new RunScheduleType();
			types[k].setDescription("" + (k + 1));
			types[k] = (RunScheduleType) save(types[k]);
			transports[k] = new Transport();
			transports[k].setRegNum("T" + k);
			transports[k] = (Transport) save(transports[k]);
			routes[k] = new Route();
			routes[k].setNum("R" + k);
			routes[k] = (Route) save(routes[k]);
			RouteSchedule schedule = new RouteSchedule();
			schedule.setRoute(routes[k]);
			schedule = (RouteSchedule) save(schedule);
			Warrant w = new Warrant();
			w.setWarrantDate(new Date());
			w.setRouteSchedule(schedule);
			w.setRsType(types[k]);
			w.setShiftType(shift);
			w = (Warrant) save(w);
			WayBill b = new WayBill();
			b.setTransport(transports[k]);
			b = (WayBill) save(b);
			RouteScheduleRun run = new RouteScheduleRun();
			run.setRsType(types[k]);
			run.setShiftType(shift);
			run.setRunAt(new Date(start + k * 60000L));
			run.setReturnAt(new Date(start + k * 60000L + 600000L));
			run = (RouteScheduleRun) save(run);
			WaybillRun wr = new WaybillRun();
			wr.setWarrant_id(w.getId());
			wr.setWaybill_id(b.getId());
			wr.setRun(run);
			save(wr);
		}

		TrackAllWarrant screen = new TrackAllWarrant("");
		screen.setPrimaryGroupId(1L);
		screen.initRoutes();
		assertEquals(2, screen.getRoutes().size());
		// Picking the second route means the rest of the chain should come from pass k = 1.
		screen.setRoute(routes[1]);
		screen.initScheduleTypes();
		screen.setScheduleType(screen.getScheduleTypes().get(0));
		screen.initShiftTypes();
		screen.setShiftType(screen.getShiftTypes().get(0));
		screen.initIntervalTimes();
		// Two runs were saved, but only the one linked to the second route's warrant is offered.
		assertEquals(1, screen.getTimeIntervals().size());
		screen.setTimeInterval(screen.getTimeIntervals().get(0));
		screen.initTransport();
		// The interval's WaybillRun leads to pass k = 1's waybill, whose vehicle is T1.
		assertEquals(transports[1].getId(), screen.getTransportExt().getId());
		SimpleDateFormat time = new SimpleDateFormat("dd HH:mm:ss");
		// The "dd HH:mm:ss" pattern is compared with today's day of month and the clock time of
		// run k = 1 (start + 60 000 ms). substring(0, 3) keeps "dd " from now, and substring(3)
		// keeps "HH:mm:ss" from the run.
		assertEquals(time.format(new Date()).substring(0, 3) + time.format(new Date(start + 60000L)).substring(3), time.format(screen.getDateFrom()));
	}

	@Test
	public void missingTimesLeaveThePeriodEndAndThePositionAsTheyWere() {
		TrackAllWarrant screen = new TrackAllWarrant("");
		// The period end is kept here to show that a run without a return time leaves it
		// unchanged.
		Date till = screen.getDateTill();
		RouteScheduleRun run = new RouteScheduleRun();
		run.setRunAt(new Date());
		WaybillRun wr = new WaybillRun();
		wr.setRun(run); // no return time, as the interval's label " - " allows
		// The interval is built straight from the WaybillRun. Nothing is saved, and the run has no
		// warrant or waybill ids.
		screen.setTimeInterval(new TrackAllWarrant.TimeInterval(wr));
		screen.initTransport();
		SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss");
		// Only the clock time of the period start is compared, not its date.
		assertEquals(time.format(run.getRunAt()), time.format(screen.getDateFrom()));
		assertEquals(till, screen.getDateTill());

		NDData point = new NDData();
		point.setCreatedDateTime(new Date());
		// With a point in the list, the null result cannot come from an empty list.
		screen.getList().add(point);
		assertNull(screen.getCurrentOnDate()); // "Найти ближайшую точку" with the time field still empty
	}
}
