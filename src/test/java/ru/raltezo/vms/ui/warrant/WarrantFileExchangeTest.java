/*
 * Tests two DBF exchanges of the warrant list against sample files copied into a temporary folder.
 * warrants stores two warrants of a day in one column, each with its own route, schedule, bus and
 * driver, and attaches bus and driver only when manned is set. The import test stores unmanned
 * warrants, points the DBF reader at the copy, runs the list action, sets the date on the form it
 * opens and presses OK. It then expects each warrant's bus and driver by garage and tab number.
 * The export test stores manned warrants, runs the moving action and reads the written files back.
 */
package ru.raltezo.vms.ui.warrant;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Stream;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.dbf.ReaderDBaseFile;
import ru.raltezo.vms.ui.Messages;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.WarrantWSProxy;
import ru.branerix.ws.objects.core.entities.Directories;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RouteSchedule;
import ru.branerix.ws.objects.vms.entities.RunScheduleType;
import ru.branerix.ws.objects.vms.entities.ShiftType;
import ru.branerix.ws.objects.vms.entities.Subdivision;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Warrant;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;

/**
 * The file exchanges of "Наряды" on the samples in src/test/resources/mains/warrant: "Импорт нарядов из СБИС" fills
 * the vehicle and driver of the day's two warrants from N_151226.dbf (the form's date 15.12.2026); "Перенести в
 * старую программу" writes the listed warrants of a column to the old program's NAR_n/BLN.DBF and NRD.DBF.
 */
public class WarrantFileExchangeTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static <T> T save(T o) {
		return (T) ((UniversalProxy) CurrentProxyFactory.getProxy(o.getClass()))._universalSave(InitializedVariable.context, o);
	}

	/**
	 * Gives the given day at the hour and minute with seconds and milliseconds cleared, so at(day,
	 * 0, 0) is the day's start.
	 */
	private static Date at(Date day, int hour, int minute) {
		Calendar c = Calendar.getInstance();
		c.setTime(day);
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	/**
	 * Sets code and description through the Directories cast, so any other object fails the cast,
	 * then returns the stored copy.
	 */
	private static <T> T directory(T o, String code, String description) {
		((Directories) o).setCode(code);
		((Directories) o).setDescription(description);
		return save(o);
	}

	/**
	 * Created by the first warrants call and reused by later calls, including calls from the other
	 * test of the class when both run in one JVM. This keeps codes 1 and 2 from being stored
	 * twice.
	 */
	private static RunScheduleType weekdays;
	private static ShiftType[] shifts;

	/**
	 * Two warrants of the day on the routes (График выхода Будни, shifts Первая and Вторая) in the column of that code,
	 * with or without their vehicles and drivers (of those garage and tab numbers).
	 */
	private static List<Warrant> warrants(Date day, String column, String[] routes, String[] garageNums, String[] tabNums, boolean manned) {
		Subdivision col = directory(new Subdivision(), column, "Колонна " + column);
		if (weekdays == null) {
			weekdays = directory(new RunScheduleType(), "1", "Будни");
			shifts = new ShiftType[] { directory(new ShiftType(), "1", "Первая"), directory(new ShiftType(), "2", "Вторая") };
		}
		List<Warrant> list = new ArrayList<>();
		for (int i = 0; i < 2; i++) {
			Route route = new Route();
			route.setNum(routes[i]);
			route.setBeforeDurInMin(10);
			route.setAfterDurInMin(15);
			route.setDistance(new java.math.BigDecimal("24.5"));
			route = save(route);
			RouteSchedule schedule = new RouteSchedule();
			schedule.setRoute(route);
			Transport bus = new Transport();
			bus.setGarageNum(garageNums[i]);
			bus = save(bus);
			Driver driver = new Driver();
			driver.setTabNum(tabNums[i]);
			// Names are taken by index 0 and 1, as are routes, garageNums and tabNums, so each
			// array needs at least two entries.
			driver.setFullName(new String[] { "Иванов И.И.", "Петров П.П." }[i]);
			driver = save(driver);
			Warrant w = new Warrant();
			w.setWarrantDate(at(day, 0, 0));
			w.setRoute(route);
			w.setRouteSchedule(save(schedule));
			w.setRsType(weekdays);
			w.setShiftType(shifts[i]);
			w.setSubdivision(col);
			// Warrant 0 runs 06:00-14:00 and warrant 1 runs 14:00-22:00, from 6 + 8i to 14 + 8i.
			w.setStartAt(at(day, 6 + 8 * i, 0));
			w.setEndAt(at(day, 14 + 8 * i, 0));
			if (manned) {
				w.setTransport(bus);
				w.setDriver(driver);
			}
			list.add(save(w));
		}
		return list;
	}

	private File samples() throws Exception {
		// The samples folder is located through one file known to be inside it.
		Path from = new File(getClass().getResource("/mains/warrant/N_151226.dbf").toURI()).getParentFile().toPath();
		try (Stream<Path> files = Files.walk(from)) {
			for (Path p : (Iterable<Path>) files::iterator) {
				// Each path is rebuilt under the temporary root from its path relative to the
				// samples folder, so subfolders keep their place.
				Path to = folder.getRoot().toPath().resolve(from.relativize(p).toString());
				// The walk yields the samples folder first; its relative path is empty and
				// resolves to the root itself, which createDirectories accepts since it already
				// exists.
				if (Files.isDirectory(p))
					Files.createDirectories(to);
				else
					Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
			}
		}
		// The TemporaryFolder rule gives each test its own new root and removes it afterwards, so
		// export files from one test never reach the other.
		return folder.getRoot();
	}

	private static ListViewer<?> items(WarrantList list) {
		// Builds a Swing page for the list and returns the viewer of its items field, whose
		// actions the tests search by class.
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, WarrantList.class, list, new ViewerContext(), "");
		page.setObject(list);
		return (ListViewer<?>) page.getPresentatorForName("items").getViewer();
	}

	@Test
	public void sbisFileFillsTheDaysWarrants() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		Calendar c = Calendar.getInstance();
		// clear() zeroes every field first, so the date is exactly midnight of 15.12.2026 with no
		// leftover time.
		c.clear();
		c.set(2026, Calendar.DECEMBER, 15);
		List<Warrant> day = warrants(c.getTime(), "1", new String[] { "12", "7" }, new String[] { "1201", "2201" }, new String[] { "501", "502" }, false);
		FillingWarrantFromFileDBF.path = samples().getPath(); // as read from the runtime parameter pathDBFImportWaybill

		// Firing each FillingWarrantFrom action with the SBIS command text opens the import form,
		// which is then taken as the factory's current panel.
		ListViewer<?> items = items(new WarrantList(""));
		for (BeanViewerAction<ViewerContext> a : items.getActions())
			if (a instanceof FillingWarrantFrom)
				SwingUtilities.invokeAndWait(() -> a.actionPerformed("Импорт нарядов из СБИС"));
		BeanPanel<?> form = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		// The import date goes in through its viewer on the Swing thread before OK reads the form.
		SwingUtilities.invokeAndWait(() -> form.getPresentatorForName("importDate").getViewer().setValue(c.getTime()));
		BeanViewerAction<PanelContext> ok = form.getBVAbyClass(FillingWarrantFromFileDBF.class);
		// OK is the form's FillingWarrantFromFileDBF action; it runs on the Swing thread with
		// messages closed, so a result message cannot stall the test.
		Messages.closing(() -> SwingUtilities.invokeAndWait(() -> ok.actionPerformed(null)));

		WarrantWSProxy proxy = (WarrantWSProxy) CurrentProxyFactory.getProxy(Warrant.class);
		Warrant first = proxy._universalGetCurrentObject(InitializedVariable.context, day.get(0).getId());
		Warrant second = proxy._universalGetCurrentObject(InitializedVariable.context, day.get(1).getId());
		// Garage 1201 and tab 501 are the bus and driver stored with the route 12 warrant; 2201
		// and 502 are those stored with the route 7 warrant.
		assertEquals("1201", first.getTransport().getGarageNum());
		assertEquals("501", first.getDriver().getTabNum());
		assertEquals("2201", second.getTransport().getGarageNum());
		assertEquals("502", second.getDriver().getTabNum());
	}

	@Test
	public void listedWarrantsGoToTheOldProgram() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		// Column code 2 matches the NAR_2 folder read below, and the NAR_1 folder is expected to
		// stay empty.
		warrants(new Date(), "2", new String[] { "31", "Ч5" }, new String[] { "3101", "3501" }, new String[] { "601", "602" }, true);
		File nar = samples();
		WarrantList list = new WarrantList("");
		list.setPathToPreviousVersionNar(nar.getPath() + File.separator); // the runtime parameter PathToPreviousVersionNar
		// Every MovingWarrantButton action of the list runs with messages closed, writing the
		// listed warrants under the path set above.
		ListViewer<?> items = items(list);
		for (BeanViewerAction<ViewerContext> a : items.getActions())
			if (a instanceof MovingWarrantButton)
				Messages.closing(() -> a.actionPerformed(null));

		String[] names = { "BLN.DBF", "NRD.DBF" };
		for (String name : names) {
			ReaderDBaseFile reader = new ReaderDBaseFile(new File(nar, "NAR_2" + File.separator + name).getPath());
			List<String> rows = new ArrayList<>();
			// Each record reads as route, garage, tab and VRZ-VRV, with times given as
			// hours.minutes numbers. In NRD, 5.5 is 05:50, ten minutes before 06:00, and 14.15 is
			// 14:15, fifteen minutes after 14:00.
			for (Object[] r; (r = reader.getNextRecord()) != null;)
				rows.add(r[reader.indexOfName("MARSH")].toString().trim() + " " + r[reader.indexOfName("GARN")].toString().trim() + " "
						+ r[reader.indexOfName("TABN")].toString().trim() + " " + r[reader.indexOfName("VRZ")] + "-" + r[reader.indexOfName("VRV")]);
			reader.destroy();
			// Natural string order puts 31 before Ч5, so the expected text does not depend on the
			// order the records were written in.
			rows.sort(null);
			if (name.equals("BLN.DBF")) // the warrant's times
				assertEquals("[31 3101 601 6.0-14.0, Ч5 3501 602 14.0-22.0]", rows.toString());
			else // widened by the route's minutes before and after
				assertEquals("[31 3101 601 5.5-14.15, Ч5 3501 602 13.5-22.15]", rows.toString());
		}
		// The NAR_1 BLN.DBF copied from the samples is expected to hold no records after the
		// export.
		assertEquals(0, new ReaderDBaseFile(new File(nar, "NAR_1" + File.separator + "BLN.DBF").getPath()).getReader().getRecordCount());
	}
}
