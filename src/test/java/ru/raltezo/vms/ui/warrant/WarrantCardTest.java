/*
 * Stores a fixture of a column, a bus in that column, a driver linked to the bus, and a route with
 * 10 minutes before and 15 after. The fixture also holds a schedule with three runs over two shift
 * types and the driver's work day for today. The test then drives a Swing warrant form through its
 * field viewers, checking the bean after each choice. The choices come in this order: driver,
 * shift, timetable output, then the three-shift flag, whose effect is checked on a second stored
 * warrant of the same bus.
 */
package ru.raltezo.vms.ui.warrant;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.WarrantWSProxy;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.DriverScheduleWorkDay;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RouteSchedule;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;
import ru.branerix.ws.objects.vms.entities.RunScheduleType;
import ru.branerix.ws.objects.vms.entities.ScheduleDayTemplate;
import ru.branerix.ws.objects.vms.entities.ShiftType;
import ru.branerix.ws.objects.vms.entities.Subdivision;
import ru.branerix.ws.objects.vms.entities.TimetableOutput;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DriverLink;
import ru.branerix.ws.objects.vms.entities.Warrant;
import ru.branerix.ws.objects.vms.entities.ext.WarrantExt;
import ru.branerix.ws.proxy.UniversalProxy;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import standin.services.StandInSession;

/**
 * The warrant card of "Наряды": its driver brings the vehicle he is linked to (with its column) and, from his work day,
 * the route schedule, График выхода and shift, the times from the schedule's runs widened by the route's minutes; a
 * new shift recomputes them; an output of the timetable brings its route and times; "Трехсменная работа" goes to the
 * vehicle's other warrants of the day.
 */
public class WarrantCardTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static <T> T save(T o) {
		// Stores through the proxy of the runtime class and casts the stored copy back to the
		// caller's type; that unchecked cast is why the warnings are suppressed.
		return (T) ((UniversalProxy) CurrentProxyFactory.getProxy(o.getClass()))._universalSave(InitializedVariable.context, o);
	}

	private static Date at(int hour, int minute) {
		// Gives today at the hour and minute with seconds and milliseconds cleared, so at(0, 0) is
		// the start of today and equal times compare exactly.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	private static String hm(Date d) {
		// Formats the time as 24-hour HH:MM; %<tM reuses the same Date argument.
		return String.format("%tH:%<tM", d);
	}

	private static void choose(BeanPanel<?> form, String field, Object value) {
		FieldPresentation<?> f = form.getPresentatorForName(field);
		f.getViewer().setValue(value);
		// changeActionAllPerformed runs the field's change actions after the value is set, which
		// is what fills the dependent fields of the bean.
		f.getViewer().changeActionAllPerformed(null);
	}

	@Test
	public void driverScheduleAndOutputFillTheWarrant() throws Exception {
		Date today = at(0, 0);
		Subdivision column = new Subdivision();
		column.setDescription("Колонна 2");
		column = save(column);
		Transport bus = new Transport();
		bus.setGarageNum("217");
		bus.setSubdivision(column);
		bus = save(bus);
		Driver driver = new Driver();
		driver.setFam("Водителев");
		driver = save(driver);
		Transport2DriverLink link = new Transport2DriverLink();
		link.setDriver(driver);
		link.setTransport(bus);
		save(link);
		Route route = new Route();
		route.setNum("5");
		route.setAfterDurInMin(15);
		route.setBeforeDurInMin(10);
		route = save(route);
		RouteSchedule schedule = new RouteSchedule();
		schedule.setRoute(route);
		schedule = save(schedule);
		RunScheduleType rsType = save(new RunScheduleType());
		ShiftType first = save(new ShiftType()), second = save(new ShiftType());
		// Each run is {start hour, return hour, shift}: the first shift has 09-12 and 06-08, the
		// second has 14-18. The 09 run is saved before the 06 one, so the earliest start cannot
		// come simply from the first run saved.
		for (int[] run : new int[][] { { 9, 12, 1 }, { 6, 8, 1 }, { 14, 18, 2 } }) {
			RouteScheduleRun r = new RouteScheduleRun();
			r.setSchedule(schedule);
			r.setRsType(rsType);
			r.setShiftType(run[2] == 1 ? first : second);
			r.setRoute(route);
			r.setRunAt(at(run[0], 0));
			r.setReturnAt(at(run[1], 0));
			save(r);
		}
		// The work day ties the driver and today to a template of route, run schedule type and
		// first shift; the template is not saved on its own.
		ScheduleDayTemplate day = new ScheduleDayTemplate();
		day.setRoute(route);
		day.setRsType(rsType);
		day.setShiftType(first);
		DriverScheduleWorkDay workDay = new DriverScheduleWorkDay();
		workDay.setDriver(driver);
		workDay.setDate(today);
		workDay.setDay(day);
		save(workDay);

		WarrantExt w = new WarrantExt();
		w.setWarrantDate(today);
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, WarrantExt.class, w, new ViewerContext(), "");
		form.setObject(w);
		choose(form, "driver", driver);
		assertEquals("217", w.getTransport().getGarageNum());
		assertEquals("Колонна 2", w.getSubdivision().getDescription());
		assertEquals(schedule.getId(), w.getRouteSchedule().getId());
		assertEquals(first.getId(), w.getShiftType().getId());
		assertEquals("06:00", hm(w.getStartAtRoute()));
		// The route times are the earliest run and the latest return of the first shift, 06:00 and
		// 12:00. The warrant times lie 15 minutes outside each of them, 05:45 and 12:15.
		assertEquals("05:45", hm(w.getStartAt()));
		assertEquals("12:00", hm(w.getEndAtRoute()));
		assertEquals("12:15", hm(w.getEndAt()));

		choose(form, "shiftType", second);
		// With the second shift only its 14:00-18:00 run counts, giving 13:45 at the start and
		// 18:10 at the end.
		assertEquals("13:45", hm(w.getStartAt()));
		assertEquals("18:10", hm(w.getEndAt()));

		TimetableOutput output = new TimetableOutput();
		Route other = new Route();
		other.setNum("7");
		output.setRoute(save(other));
		output.setOutputOnRoute(at(7, 30));
		output.setReturnWithRoute(at(16, 40));
		output.setWorkChange(2);
		output.setScheduleOfWork(3);
		choose(form, "timetableOutput", save(output));
		// The bean is taken again from the form, so the checks below see the object the form now
		// holds.
		w = (WarrantExt) form.getObject();
		assertEquals("7", w.getRoute().getNum());
		// The output's own times are taken as they stand, and route 7 has no minutes before or
		// after set.
		assertEquals("07:30", hm(w.getStartAt()));
		assertEquals("16:40", hm(w.getEndAt()));
		assertEquals(Integer.valueOf(2), w.getWorkChange());
		assertEquals(Integer.valueOf(3), w.getScheduleOfWork());

		Warrant shift2 = new Warrant();
		// This is a second warrant of the same bus on the same day; after choosing three-shift
		// work on the card, its stored threeShift is read back from the services.
		shift2.setWarrantDate(at(14, 0));
		shift2.setTransport(bus);
		shift2 = save(shift2);
		choose(form, "threeShift", 1);
		assertEquals(Integer.valueOf(1), ((WarrantWSProxy) CurrentProxyFactory.getProxy(Warrant.class))._universalGetCurrentObject(InitializedVariable.context, shift2.getId()).getThreeShift());
	}
}
