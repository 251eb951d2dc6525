/*
 * Saves a route and a schedule on it through the proxies, then imports runs from a Cp1251,
 * ';'-separated file, either through the schedules list's import action with the file dialog
 * answered or by calling loadFromFile directly. The runs are read back as the links of the
 * schedule that editItems returns. A file that cannot be opened must produce exactly one recorded
 * message.
 */
package ru.raltezo.vms.ui.routeschedule;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.ChooseFile;
import ru.raltezo.vms.ui.Messages;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.ext.RouteScheduleExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteScheduleRunExt;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * "Расписания маршрутов" > "Добавить выхода в выбранное расписание из файла" on the sample runs.txt
 * (src/test/resources/mains/routeschedule, Cp1251, ';'): each line becomes a run of the selected schedule on the route of
 * its number, with its График выхода and Смена (made when missing), times, end stops, idle minutes and weekdays.
 */
public class ImportRouteScheduleRunFromFileTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void runsOfTheSampleFile() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		Route route = new Route();
		route.setNum("77");
		route.setName("Вокзал - Рынок");
		// Route number 77 is the one the sample file's lines name, and the assertions check that
		// the runs land on this route's id.
		route = (Route) ((UniversalProxy) CurrentProxyFactory.getProxy(Route.class))._universalSave(InitializedVariable.context, route);
		RouteScheduleList schedules = new RouteScheduleList();
		RouteScheduleExt schedule = new RouteScheduleExt();
		schedule.setDescription("Будни");
		schedule.setRoute(route);
		schedule = (RouteScheduleExt) schedules.proxy._universalSave(InitializedVariable.context, schedule);
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RouteScheduleList.class, schedules, new ViewerContext(), "");
		page.setObject(schedules);
		ListViewer<?> items = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		// Polls up to 100 times, 50 ms apart, refreshing the page on the event thread until the
		// saved schedule appears as a row; selecting row 0 before that would select nothing.
		for (int i = 0; i < 100 && items.getTM().getRowCount() < 1; i++) {
			SwingUtilities.invokeAndWait(page::updateUI);
			Thread.sleep(50);
		}
		Forms.select(items, 0);
		// The sample is taken from the test resources as a file, since the dialog is answered with
		// a File.
		File sample = new File(getClass().getResource("/mains/routeschedule/runs.txt").toURI());

		// The import action asks for its file in a dialog, which is answered with the sample while
		// the action runs.
		ChooseFile.choosing(sample, () -> {
			for (BeanViewerAction<?> a : items.getActions())
				if (a instanceof ImportRouteScheduleRunFromFile)
					a.actionPerformed(null);
		});

		// The two lines of the sample give two runs, read in file order.
		List<RouteScheduleRunExt> runs = schedules.editItems(schedule).getLinks();
		assertEquals(2, runs.size());
		SimpleDateFormat f = new SimpleDateFormat("HH:mm");
		RouteScheduleRunExt first = runs.get(0), second = runs.get(1);
		assertEquals(route.getId(), first.getRoute().getId());
		assertEquals("07:30", f.format(first.getRunAt()));
		assertEquals("15:10", f.format(first.getReturnAt()));
		assertEquals("1 выход", first.getRsType().getDescription());
		assertEquals("1 смена", first.getShiftType().getDescription());
		assertEquals("Вокзал", first.getFirstStop().getDescription());
		assertEquals("Рынок", first.getLastStop().getDescription());
		assertEquals(Integer.valueOf(10), first.getIdleTimeInMin());
		assertEquals(Integer.valueOf(0), first.getRunOnSunday());
		assertEquals("2 смена", second.getShiftType().getDescription());
		// The second run starts where the first one ends, and the matching ids show the stop is
		// shared rather than made a second time.
		assertEquals(first.getLastStop().getId(), second.getFirstStop().getId());
		assertEquals(Integer.valueOf(1), second.getRunOnSunday());
	}

	@Test
	public void mondayOffWithTheOtherWeekdaysLeftEmpty() throws Exception {
		Route route = new Route();
		route.setNum("5");
		route.setName("Порт - Рынок");
		route = (Route) ((UniversalProxy) CurrentProxyFactory.getProxy(Route.class))._universalSave(InitializedVariable.context, route);
		RouteScheduleList schedules = new RouteScheduleList();
		RouteScheduleExt schedule = new RouteScheduleExt();
		schedule.setDescription("Выходные");
		schedule.setRoute(route);
		schedule = (RouteScheduleExt) schedules.proxy._universalSave(InitializedVariable.context, schedule);
		File file = File.createTempFile("runs", ".txt");
		file.deleteOnExit();
		// Monday off, the other weekdays left empty at the end of the line
		Files.write(file.toPath(), "5;;1 выход;1 смена;1;07:30;15:10;Вокзал;Порт;10;5;0;;;;;;".getBytes("Cp1251"));

		// loadFromFile is called without the page or the dialog, adding the file's runs to the
		// given schedule.
		schedules.loadFromFile(file, schedule);

		List<RouteScheduleRunExt> runs = schedules.editItems(schedule).getLinks();
		assertEquals(1, runs.size());
		Integer monday = runs.get(0).getRunOnMonday(), tuesday = runs.get(0).getRunOnTuesday();
		// Removal comes before the assertions, so the schedule is gone even when they fail.
		schedules.removeItems(schedule); // the sample file's case picks the first schedule listed
		// Monday's 0 is kept as 0, while Tuesday's empty field is read as 1.
		assertEquals(Integer.valueOf(0), monday);
		assertEquals(Integer.valueOf(1), tuesday);
	}

	@Test
	public void aFileThatCannotBeOpenedIsReported() throws Exception {
		RouteScheduleList schedules = new RouteScheduleList();
		RouteScheduleExt schedule = new RouteScheduleExt();
		schedule.setDescription("Праздники");
		// A name in the temporary directory that the test expects not to exist.
		File missing = new File(System.getProperty("java.io.tmpdir"), "no-such-runs.txt");

		// One recorded message, and no exception escaping, shows the failure to open is reported
		// to the user rather than thrown.
		List<Object> messages = Messages.recorded(() -> schedules.loadFromFile(missing, schedule));

		assertEquals(1, messages.size());
	}
}
