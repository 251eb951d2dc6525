/*
 * Seeds a subdivision, a route with a distance and run-in and run-out durations, its schedule with
 * two first-shift runs, two drivers, a vehicle, and a waybill holding two warrants. It then runs
 * the waybill list's ExportVedomostAZS action and presses the OK button of the form it opens. The
 * statement is written into a copy of the sample DBF in a temporary folder set as the list's path.
 * The file is then read back with WayBillListExchangeTest.records and checked field by field.
 */
package ru.raltezo.vms.ui.waybill;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.Forms;
import ru.raltezo.vms.ui.Messages;
import ru.raltezo.vms.ui.waybill.currentday.common.WaybillCommonActions;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RouteSchedule;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;
import ru.branerix.ws.objects.vms.entities.RunScheduleType;
import ru.branerix.ws.objects.vms.entities.ShiftType;
import ru.branerix.ws.objects.vms.entities.Subdivision;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Warrant;
import ru.branerix.ws.objects.vms.entities.WayBill;
import standin.services.StandInSession;

/**
 * "Путевые листы" > "Создание ведомости для АЗС": the waybills of the form's date are written into NRD_SOV.DBF of the
 * folder of the runtime parameter PathToStatementAZS (sample: src/test/resources/mains/waybill/azs), a record for each
 * warrant, with the mileage its schedule's runs of the shift give.
 */
public class CreateVedomostAZSFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Keeps the date part of day and sets only the hour and minute; seconds and milliseconds are
	 * carried over from day.
	 */
	static Date at(Date day, int hour, int minute) {
		Calendar c = Calendar.getInstance();
		c.setTime(day);
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		return c.getTime();
	}

	/**
	 * Saves the warrant through Forms.save and returns what it gives back, so the waybill refers
	 * to stored warrants.
	 */
	static Warrant warrant(Driver d, RouteSchedule rs, ShiftType shift, RunScheduleType rsType, Date start, Date end) {
		Warrant w = new Warrant();
		w.setDriver(d);
		w.setRouteSchedule(rs);
		w.setShiftType(shift);
		w.setRsType(rsType);
		w.setStartAt(start);
		w.setEndAt(end);
		return (Warrant) Forms.save(Warrant.class, w);
	}

	@Test
	public void writesAStatementRecordForEachWarrantOfTheDay() throws Exception {
		Calendar c = Calendar.getInstance();
		// This set call zeroes the seconds but leaves MILLISECOND at the current time's value,
		// because the six-field set does not touch it.
		c.set(2026, Calendar.DECEMBER, 1, 0, 0, 0);
		Date day = c.getTime();
		Subdivision s = new Subdivision();
		s.setCode("1");
		s.setDescription("Колонна 1");
		s = (Subdivision) Forms.save(Subdivision.class, s);
		Route r = new Route();
		r.setNum("12");
		r.setDistance(BigDecimal.valueOf(12.5));
		r.setBeforeDurInMin(20);
		r.setAfterDurInMin(10);
		r = (Route) Forms.save(Route.class, r);
		RouteSchedule rs = new RouteSchedule();
		rs.setRoute(r);
		rs = (RouteSchedule) Forms.save(RouteSchedule.class, rs);
		RunScheduleType rsType = new RunScheduleType();
		rsType.setCode("1");
		rsType.setDescription("Будни");
		rsType = (RunScheduleType) Forms.save(RunScheduleType.class, rsType);
		// Supplies the first and second shift types; the runs below use only the first, so the
		// second warrant's shift has no runs of its own.
		WaybillCommonActions common = new WaybillCommonActions(InitializedVariable.context);
		// Two runs at 12.5 km, each counted there and back, give 2 × 2 × 12.5 = 50, and the
		// route's 20 + 10 minutes add 30 / 2 = 15, making the 65 expected in KMG.
		for (int i = 0; i < 2; i++) {
			RouteScheduleRun run = new RouteScheduleRun();
			run.setSchedule(rs);
			run.setRoute(r);
			run.setRsType(rsType);
			run.setShiftType(common.getFirstShiftType());
			Forms.save(RouteScheduleRun.class, run);
		}
		Driver[] drivers = new Driver[2];
		for (int i = 0; i < 2; i++) {
			Driver d = new Driver();
			// Tab numbers come out as "501" and "502", the values checked in the records' TABN
			// field.
			d.setTabNum("50" + (i + 1));
			d.setFam(i == 0 ? "Иванов" : "Петров");
			d.setSubdivision(s);
			drivers[i] = (Driver) Forms.save(Driver.class, d);
		}
		Transport t = new Transport();
		t.setGarageNum("1101");
		t.setRegNum("А110АА76");
		t = (Transport) Forms.save(Transport.class, t);
		WayBill w = new WayBill();
		w.setWaybillNum("77");
		w.setWaybillDate(at(day, 6, 0));
		w.setTransport(t);
		// First warrant: first shift, schedule type "Будни", start 06:30, which is expected as VRZ
		// 6.3 (hours before the point, minutes after).
		w.setWarrant1(warrant(drivers[0], rs, common.getFirstShiftType(), rsType, at(day, 6, 30), at(day, 14, 15)));
		// Second warrant: second shift, no schedule type, end 22:45, expected in the same way as
		// VRV 22.45.
		w.setWarrant2(warrant(drivers[1], rs, common.getSecondShiftType(), null, at(day, 14, 30), at(day, 22, 45)));
		Forms.save(WayBill.class, w);

		// The sample DBF is copied into a fresh temporary folder, so the export writes into the
		// copy rather than the test resource.
		Path azs = Files.createTempDirectory("azs");
		Files.copy(new File(getClass().getResource("/mains/waybill/azs/NRD_SOV.DBF").toURI()).toPath(), azs.resolve("NRD_SOV.DBF"));
		WayBillList list = new WayBillList("");
		// The statement folder is set on the list object before the page is opened, and the export
		// action is found among the items viewer's actions by its type.
		list.setPathToStatementAZS(azs.toString());
		BeanPanel<?> page = Forms.open(WayBillList.class, list, "");
		ListViewer<?> items = Forms.list(page, "items");
		for (BeanViewerAction<ViewerContext> a : items.getActions())
			if (a instanceof ExportVedomostAZS)
				Forms.run(a, items);
		// The class check makes sure OK is pressed on the statement form and not on some other
		// current panel.
		BeanPanel<?> form = Forms.current();
		assertEquals(CreateVedomostAZSForm.class, form.getObject().getClass());
		Forms.set(form, "createDate", day);
		InitializedVariable.factory = SwingFactory.getInstance(); // the progress is shown, as in the program
		// The createDate set above is what picks the waybills, and the file is read only after
		// this call returns.
		Messages.closing(() -> Forms.press(form, OKCreateVedomostAZS.class));

		// Numeric DBF fields come back as Double, hence 77.0 for waybill "77". Row 0 belongs to
		// the first warrant (tab 501, shift 1) and row 1 to the second (tab 502, shift 2).
		List<HashMap<String, Object>> rows = WayBillListExchangeTest.records(azs.resolve("NRD_SOV.DBF").toFile());
		assertEquals(2, rows.size());
		assertEquals(77.0, rows.get(0).get("NPTL"));
		assertEquals("1101", rows.get(0).get("GARN"));
		assertEquals("12", rows.get(0).get("MARSH"));
		assertEquals("501", rows.get(0).get("TABN"));
		assertEquals("Колонна 1", rows.get(0).get("CLN"));
		assertEquals("Будни", rows.get(0).get("GRAFIK"));
		assertEquals("1", rows.get(0).get("SMENA"));
		assertEquals(65.0, rows.get(0).get("KMG")); // 2 runs there and back of 12.5 km, and half the 30 minutes' run-in and run-out
		assertEquals(6.3, rows.get(0).get("VRZ"));
		assertEquals("502", rows.get(1).get("TABN"));
		assertEquals("2", rows.get(1).get("SMENA"));
		assertEquals(22.45, rows.get(1).get("VRV"));
	}
}
