/*
 * Checks the two exchange buttons of the waybill list against real DBF files. The helpers save a
 * complete waybill of today (vehicle, driver, route, first-shift warrant, taxed statistic and one
 * planned run). They copy the three sample PTL.DBF files into a temporary folder and press a
 * button by running every matching action of the list. Each test then reads the written DBF files
 * back into maps of field name to value and checks chosen fields. All tests share one class-level
 * session, so waybills saved by one test stay in the database for the others.
 */
package ru.raltezo.vms.ui.waybill;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.dbf.ReaderDBaseFile;
import ru.raltezo.vms.ui.Forms;
import ru.raltezo.vms.ui.Messages;
import ru.raltezo.vms.ui.waybill.currentday.common.WaybillCommonActions;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.FuelOperationWSProxy;
import ru.branerix.ws.objects.vms.FuelOperationSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.FuelOperation;
import ru.branerix.ws.objects.vms.entities.FuelOperationType;
import ru.branerix.ws.objects.vms.entities.FuelType;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;
import ru.branerix.ws.objects.vms.entities.RouteType;
import ru.branerix.ws.objects.vms.entities.Subdivision;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.TransportType;
import ru.branerix.ws.objects.vms.entities.Warrant;
import ru.branerix.ws.objects.vms.entities.WayBill;
import ru.branerix.ws.objects.vms.entities.WaybillRun;
import ru.branerix.ws.objects.vms.entities.WaybillStatistic;
import ru.branerix.ws.objects.vms.entities.ext.WayBillExt;
import ru.branerix.ws.objects.vms.entities.ext.WaybillRunExt;
import standin.services.StandInSession;

/**
 * The exchange buttons of "Путевые листы": "Перенести в старую программу" writes the day's waybills into the old
 * "Наряды" (NAR_n/PTL.DBF of the vehicle's column n, emptied first; samples in src/test/resources/mains/waybill/nar),
 * "Выгрузка данных по выходам путевого листа" the selected waybills' times, fuel and runs into FTP1..3.DBF of the folder
 * of the runtime parameter pathExportStatisticWaybillRun.
 */
public class WayBillListExchangeTest {

	/**
	 * One session for the whole class, applied once around all its tests rather than per test.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Today's date at the given hour and minute, with seconds and milliseconds zeroed so that two
	 * calls with equal arguments give equal dates.
	 */
	static Date at(int hour, int minute) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	/**
	 * Returns the object as saved; callers keep and cast the returned copy, since later steps use
	 * its id.
	 */
	static Object save(Class<?> type, Object o) {
		return Forms.save(type, o);
	}

	/** A waybill of today for a vehicle of the column, its first shift driven on a route of type 1 with one run. */
	static WayBill waybill(String num, String column, String garageNum, String tabNum, String routeNum, int oldId) {
		Subdivision s = new Subdivision();
		s.setCode(column);
		s.setDescription("Колонна " + column);
		TransportType type = new TransportType();
		type.setCode("52" + column);
		type.setDescription("ЛиАЗ-52" + column);
		FuelType fuel = new FuelType();
		fuel.setCode("ДТ");
		fuel.setDescription("Дизельное топливо");
		Transport t = new Transport();
		t.setGarageNum(garageNum);
		t.setRegNum("А" + garageNum + "АА76");
		// The column, vehicle type and fuel type are saved first and their saved copies set on the
		// vehicle; the type's description becomes the MARKA field, e.g. "ЛиАЗ-521" for column "1".
		t.setSubdivision((Subdivision) save(Subdivision.class, s));
		t.setTransportType((TransportType) save(TransportType.class, type));
		t.setFuelType((FuelType) save(FuelType.class, fuel));
		t.setRateFuel100summer(BigDecimal.valueOf(30));
		t = (Transport) save(Transport.class, t);
		Driver d = new Driver();
		d.setTabNum(tabNum);
		d.setFam("Водитель " + tabNum);
		d.setFullName("Водитель " + tabNum + " Иван");
		// For tab number "501" this gives "76 501000", from which the move test expects SER "76".
		d.setLicenseNum("76 " + tabNum + "000");
		d = (Driver) save(Driver.class, d);
		RouteType rt = new RouteType();
		rt.setCode("1");
		rt.setDescription("Городской");
		Route r = new Route();
		r.setNum(routeNum);
		r.setName("Маршрут " + routeNum);
		r.setOldID(oldId);
		// The distance 12.5 is what the export test expects back as PROB of the run.
		r.setDistance(BigDecimal.valueOf(12.5));
		r.setRouteDurInMin(45);
		// The 20 minutes before the route lead to the expected VRZM of 6.5 for a 6:30 start.
		r.setBeforeDurInMin(20);
		r.setAfterDurInMin(10);
		r.setRouteType((RouteType) save(RouteType.class, rt));
		r = (Route) save(Route.class, r);
		Warrant w1 = new Warrant();
		w1.setDriver(d);
		w1.setRoute(r);
		w1.setTransport(t);
		w1.setWarrantDate(new Date());
		w1.setStartAt(at(6, 30));
		w1.setEndAt(at(14, 15));
		// Work change 1 makes this the waybill's first warrant, the one set as warrant1 below.
		w1.setWorkChange(1);
		w1 = (Warrant) save(Warrant.class, w1);
		WayBill w = new WayBill();
		w.setWaybillNum(num);
		w.setWaybillDate(new Date());
		w.setTransport(t);
		w.setWarrant1(w1);
		w = (WayBill) save(WayBill.class, w);
		// The saved waybill is read back in its extended form so that its first shift's statistic
		// can be filled and saved.
		WayBillExt taxed = new WaybillCommonActions(InitializedVariable.context).fillWaybillExt(w.getId()); // as "Таксировать" leaves it
		// Only statistic 1 is saved, with a run of 6.5 and a preparation of 0.4; the export test
		// expects this 6.5 as VRM of a waybill's first FTP1 row.
		taxed.setRunDuration1(6.5);
		taxed.setPrepareDuration1(0.4);
		save(WaybillStatistic.class, taxed.getWaybillStatistic1());
		// A planned flight of the first shift on this route, 7:00 to 7:45, saved and then linked
		// to the waybill and its warrant as its only run.
		RouteScheduleRun planned = new RouteScheduleRun();
		planned.setRunType(WaybillCommonActions.Flight);
		planned.setShiftType(new WaybillCommonActions(InitializedVariable.context).getFirstShiftType());
		planned.setRoute(r);
		planned.setRunAt(at(7, 0));
		planned.setReturnAt(at(7, 45));
		WaybillRunExt run = new WaybillRunExt();
		run.setWaybill_id(w.getId());
		run.setWarrant_id(w1.getId());
		run.setRun((RouteScheduleRun) save(RouteScheduleRun.class, planned));
		// Flag 0 is passed as the run's actual flag.
		run.setActualFlag(0);
		save(WaybillRun.class, run);
		return w;
	}

	/**
	 * Reads every record of a DBF file, in file order, as a map of field name to value, failing
	 * the test if the reader reports a message on opening.
	 */
	static List<HashMap<String, Object>> records(File file) {
		List<HashMap<String, Object>> rows = new ArrayList<>();
		ReaderDBaseFile reader = new ReaderDBaseFile(file.getPath());
		assertEquals("", reader.getRezMessage());
		// Stops at the first null record, so an emptied file gives an empty list.
		for (Object[] line; (line = reader.getNextRecord()) != null;)
			rows.add(reader.parseLine(line));
		reader.destroy();
		return rows;
	}

	/**
	 * Runs every action of the list that is an instance of the button class, each through
	 * Forms.run and inside Messages.closing; if none matches, nothing runs.
	 */
	static void press(ListViewer<?> items, Class<?> button) throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance(); // the progress is shown, as in the program
		Messages.closing(() -> {
			// If more than one action matches, each of them runs in turn.
			for (BeanViewerAction<ViewerContext> a : items.getActions())
				if (button.isInstance(a))
					Forms.run(a, items);
		});
	}

	/** The old program's three columns, copied from the samples. */
	Path nar() throws Exception {
		// A fresh temporary folder per call, so the move empties copies and never the sample
		// resources.
		Path nar = Files.createTempDirectory("nar");
		// The samples folder is found from the resource of column 1, two levels up from its
		// PTL.DBF.
		Path samples = new File(getClass().getResource("/mains/waybill/nar/NAR_1/PTL.DBF").toURI()).getParentFile().getParentFile().toPath();
		// Columns 1 to 3 each get NAR_i/PTL.DBF, overwriting any earlier copy.
		for (int i = 1; i <= 3; i++) {
			Files.createDirectories(nar.resolve("NAR_" + i));
			Files.copy(samples.resolve("NAR_" + i + "/PTL.DBF"), nar.resolve("NAR_" + i + "/PTL.DBF"), StandardCopyOption.REPLACE_EXISTING);
		}
		return nar;
	}

	@Test
	public void movesTheWaybillsIntoTheOldProgramsColumns() throws Exception {
		// One waybill in column 1 and one in column 2; column 3 gets none in this test.
		waybill("301", "1", "1101", "501", "12", 12);
		waybill("302", "2", "2202", "502", "7", 7);
		Path nar = nar();
		WayBillList list = new WayBillList("");
		// The trailing separator is kept, since the path is set as a folder prefix.
		list.setPathToPreviousVersionNar(nar + File.separator);
		BeanPanel<?> page = Forms.open(WayBillList.class, list, "");
		// The move runs over the list as the page loads it, with no rows selected first.
		press(Forms.list(page, "items"), MovingWayBillButton.class);

		List<HashMap<String, Object>> first = records(nar.resolve("NAR_1/PTL.DBF").toFile());
		assertEquals(1, first.size()); // the old program's waybill 101 replaced
		// The waybill number "301" is read back from NPTL as the number 301.0.
		assertEquals(301.0, first.get(0).get("NPTL"));
		assertEquals("1101", first.get(0).get("GARN"));
		assertEquals("ЛиАЗ-521", first.get(0).get("MARKA"));
		assertEquals("12", first.get(0).get("MARSH"));
		assertEquals("501", first.get(0).get("TABN"));
		assertEquals("76", first.get(0).get("SER"));
		// Times are written as hours.minutes numbers: the warrant's 6:30 start reads 6.3 and its
		// 14:15 end reads 14.15.
		assertEquals(6.3, first.get(0).get("VRZ"));
		assertEquals(14.15, first.get(0).get("VRV"));
		assertEquals(6.5, first.get(0).get("VRZM")); // out at 6.30 and 20 minutes' run-in
		List<HashMap<String, Object>> second = records(nar.resolve("NAR_2/PTL.DBF").toFile());
		assertEquals(1, second.size());
		assertEquals(302.0, second.get(0).get("NPTL"));
		assertEquals("502", second.get(0).get("TABN"));
		assertEquals(0, records(nar.resolve("NAR_3/PTL.DBF").toFile()).size());
	}

	@Test
	public void exportsTheSelectedWaybillsRunsAndFuel() throws Exception {
		// The consumption operation type, with code "2", must exist before the export writes its
		// fuel operations.
		FuelOperationType consumption = new FuelOperationType();
		consumption.setCode("2");
		consumption.setDescription("Расход");
		save(FuelOperationType.class, consumption);
		List<WayBill> waybills = java.util.Arrays.asList(waybill("401", "1", "1401", "601", "14", 14), waybill("402", "2", "2402", "602", "15", 15));
		List<Long> ids = java.util.Arrays.asList(waybills.get(0).getId(), waybills.get(1).getId());
		Path out = Files.createTempDirectory("ftp");
		WayBillList list = new WayBillList("");
		// Replaces the static runtime parameters with a map holding only the export folder; being
		// static, it stays set for later tests.
		WayBillList.sp = new HashMap<>();
		WayBillList.sp.put("pathExportStatisticWaybillRun", out.toString());
		BeanPanel<?> page = Forms.open(WayBillList.class, list, "");
		ListViewer<?> items = Forms.list(page, "items");
		Forms.select(items, 0);
		// The list may hold waybills from other tests, so the view positions of the two new ones
		// are looked up by id in list order; a waybill not found leaves its slot at 0.
		int[] rows = new int[2];
		for (int i = 0, n = 0; i < list.getItems().size(); i++)
			if (ids.contains(list.getItems().get(i).getId()))
				rows[n++] = i;
		Forms.select(items, rows);
		press(items, ExportStatisticWaybillRun.class);

		List<HashMap<String, Object>> times = records(out.resolve("FTP1.DBF").toFile());
		assertEquals(6, times.size()); // run, preparation and run-derived (116) time of each
		// Each waybill has three consecutive FTP1 rows, so rows 0 to 2 belong to tab 601 and row 3
		// starts tab 602.
		assertEquals("601", times.get(0).get("TAB"));
		assertEquals("102", times.get(0).get("VO"));
		assertEquals(6.5, times.get(0).get("VRM"));
		assertEquals("103", times.get(1).get("VO"));
		assertEquals("602", times.get(3).get("TAB"));
		List<HashMap<String, Object>> fuel = records(out.resolve("FTP2.DBF").toFile());
		// One fuel row per exported waybill, in selection order.
		assertEquals(2, fuel.size());
		assertEquals("ДТ", fuel.get(0).get("TOPL"));
		assertEquals("2402", fuel.get(1).get("GARN"));
		List<HashMap<String, Object>> runs = records(out.resolve("FTP3.DBF").toFile());
		assertEquals(2, runs.size());
		// The first run's route 14 gives MRS 14.0, its distance PROB 12.5, and its single run
		// RS_FK 1.0.
		assertEquals(14.0, runs.get(0).get("MRS"));
		assertEquals(12.5, runs.get(0).get("PROB"));
		assertEquals(1.0, runs.get(0).get("RS_FK"));
		assertEquals(15.0, runs.get(1).get("MRS"));

		// exported again: each warrant's fuel consumption is saved over, not added a second time
		Forms.select(items, rows);
		press(items, ExportStatisticWaybillRun.class);
		// All fuel operations, with empty criteria: exactly one per warrant is expected after both
		// exports.
		Object[] operations = ((FuelOperationWSProxy) CurrentProxyFactory.getProxy(FuelOperation.class)).getList(InitializedVariable.context, new FuelOperationSearchCriteria()).getObjList();
		assertEquals(2, operations.length);
		assertEquals(waybills.get(0).getWarrant1().getId(), ((FuelOperation) operations[0]).getWarrant_id());
		assertEquals(waybills.get(1).getWarrant1().getId(), ((FuelOperation) operations[1]).getWarrant_id());
	}

	/** A waybill of the column with neither warrant set yet is moved with its vehicle only; the move goes on past it. */
	@Test
	public void movingGoesOnPastAWaybillWithoutWarrants() throws Exception {
		// A second waybill, with neither warrant set, sharing the vehicle of waybill "502" in
		// column 3.
		WayBill plain = new WayBill();
		plain.setWaybillNum("501");
		plain.setWaybillDate(new Date());
		plain.setTransport(waybill("502", "3", "3502", "702", "21", 21).getTransport());
		save(WayBill.class, plain);
		Path nar = nar();
		WayBillList list = new WayBillList("");
		list.setPathToPreviousVersionNar(nar + File.separator);
		press(Forms.list(Forms.open(WayBillList.class, list, ""), "items"), MovingWayBillButton.class);

		List<HashMap<String, Object>> third = records(nar.resolve("NAR_3/PTL.DBF").toFile());
		// Both waybills of the shared vehicle are written to column 3's file.
		assertEquals(2, third.size());
		assertEquals("3502", third.get(0).get("GARN"));
		assertEquals("3502", third.get(1).get("GARN"));
	}
}
