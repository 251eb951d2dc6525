/*
 * Two tests of the schedule's run import. The first goes the whole way. It saves a route, a
 * schedule on that route and the stop, graph and shift directories, then opens the schedule form
 * in EDIT mode. The run list's import button opens the import page, and the sample sheet is read
 * as "Прочитать файл" does. Both rows are imported and the schedule's runs read back. The second
 * test calls the form directly on two built rows and runs only checkTimeData, so only the time
 * rules count: a numeric cell is a fraction of a day, text is HH:mm, and unreadable text is one
 * error that still leaves the row importable.
 */
package ru.raltezo.vms.ui.route.routeimport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.importutils.CellData;
import ru.raltezo.common.ui.importutils.ImportUtils.CellType;
import ru.raltezo.vms.ui.Messages;
import ru.raltezo.vms.ui.importutils.ExcelRead;
import ru.raltezo.vms.ui.importutils.ImportSelectRec;
import ru.raltezo.vms.ui.routeschedule.RouteScheduleList;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.core.entities.Directories;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RunScheduleType;
import ru.branerix.ws.objects.vms.entities.ShiftType;
import ru.branerix.ws.objects.vms.entities.TransportStop;
import ru.branerix.ws.objects.vms.entities.ext.RouteScheduleExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteScheduleRunExt;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * Times of imported runs: a numeric cell is an Excel time, a text cell is read as HH:mm, and text
 * that is no time leaves the run's time unset with an error that still lets the row be imported.
 * "Импорт рейсов" of the schedule form: the two runs of the sample sheet route_schedule_runs.xlsx
 * become runs of the schedule, with their route, stops, graphs, shifts and days.
 */
public class RouteScheduleRunImportFormTest {

	/**
	 * JUnit applies this rule once around the whole class rather than renewing it for each test.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Saves any entity through the UniversalProxy registered for its runtime class and returns the
	 * object the save hands back.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static <T> T save(T o) {
		return (T) ((UniversalProxy) CurrentProxyFactory.getProxy(o.getClass()))._universalSave(InitializedVariable.context, o);
	}

	/**
	 * Directory entries get the same text as code and as description. The descriptions are what
	 * the run checks compare.
	 */
	private static <T extends Directories> T directory(T d, String name) {
		d.setCode(name);
		d.setDescription(name);
		return save(d);
	}

	@Test
	public void runsFromTheSampleSheet() throws Exception {
		// This must be set before the import button is fired, because the import page is then
		// found as this factory's current panel.
		InitializedVariable.factory = SwingFactory.getInstance();
		RouteScheduleList schedules = new RouteScheduleList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RouteScheduleList.class, schedules, new ViewerContext(), "");
		page.setObject(schedules);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		listContext.setActionID(ActionID.EDIT);
		Route route = new Route();
		route.setNum("12");
		route.setName("Вокзал - Рынок");
		// The route is saved first so the schedule can refer to it and its id can be compared with
		// the imported runs' route.
		route = save(route);
		RouteScheduleExt schedule = new RouteScheduleExt();
		schedule.setDescription("Будни");
		schedule.setRoute(route);
		schedule = save(schedule);
		// These are the stops, graphs and shifts that the imported runs are expected to carry,
		// checked by description below.
		for (String name : new String[] { "Вокзал", "Рынок" })
			directory(new TransportStop(), name);
		for (String name : new String[] { "1 выход", "2 выход" })
			directory(new RunScheduleType(), name);
		for (String name : new String[] { "1 смена", "2 смена" })
			directory(new ShiftType(), name);

		// editItems returns the schedule as the list opens it for editing. The form is built on
		// that object with the list context as parent, so its runs viewer belongs to this
		// schedule.
		RouteScheduleExt edited = schedules.editItems(schedule);
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, RouteScheduleExt.class, edited, listContext, "");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(edited);
		form.updateUI();
		ListViewer<?> runs = (ListViewer<?>) form.getPresentatorForName("links").getViewer();
		for (BeanViewerAction<?> action : runs.getActions())
			if (action instanceof RouteScheduleRunImportButton)
				action.actionPerformed(null);
		// The import button leaves its page as the factory's current panel.
		BeanPanel<?> importPage = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		RouteScheduleRunImportForm importForm = (RouteScheduleRunImportForm) importPage.getObject();
		// what "Прочитать файл" does with the file chosen
		File sheet = new File("src/test/resources/mains/route_schedule_runs.xlsx");
		// The steps run in the same order as the page's read: file name, cells, rows, checks, then
		// the count.
		importForm.setImportFileName(sheet.getAbsolutePath());
		importForm.fillList(ExcelRead.processFileExcel(sheet.getAbsolutePath(), importForm.getCellCount(), importForm.getNumCheckField()));
		importForm.dataCheck();
		importForm.setStatAllRec();
		assertEquals("2 из 2", importForm.getCountRec4Import());
		ListViewer<?> rows = (ListViewer<?>) importPage.getPresentatorForName("strImpItems").getViewer();
		// Both rows are selected because ImportSelectRec is given only the rows viewer's context.
		Forms.select(rows, 0, 1);
		ImportSelectRec importSelected = new ImportSelectRec();
		importSelected.setContext(rows.getViewerContext());
		Messages.closing(() -> importSelected.actionPerformed(null));

		// The runs are read back through the list's editItems rather than from the form's bean.
		List<RouteScheduleRunExt> imported = schedules.editItems(schedule).getLinks();
		assertEquals(2, imported.size());
		// Only hours and minutes are compared, so the date part of the stored times plays no part.
		SimpleDateFormat f = new SimpleDateFormat("HH:mm");
		RouteScheduleRunExt first = imported.get(0);
		assertEquals("07:30", f.format(first.getRunAt()));
		assertEquals("15:10", f.format(first.getReturnAt()));
		assertEquals(route.getId(), first.getRoute().getId());
		assertEquals("Вокзал", first.getFirstStop().getDescription());
		assertEquals("1 смена", first.getShiftType().getDescription());
		assertEquals(Integer.valueOf(10), first.getIdleTimeInMin());
		// The day flags: the first run has 0 for Saturday, and the second run is expected to have
		// 1 for Sunday.
		assertEquals(Integer.valueOf(0), first.getRunOnSaturday());
		RouteScheduleRunExt second = imported.get(1);
		assertEquals("2 выход", second.getRsType().getDescription());
		assertEquals("Вокзал", second.getLastStop().getDescription());
		assertEquals(Integer.valueOf(1), second.getRunOnSunday());
	}

	/**
	 * Builds one sheet row of 16 cells, all empty text cells except two. Cell 3 is the run time,
	 * of the given cell type, and cell 4 is the return time, always text. The empty cells add no
	 * error in checkTimeData, as the first row's error count of 0 shows.
	 */
	private static CellData[] row(String runAt, CellType type, String returnAt) {
		CellData[] r = new CellData[16];
		for (int i = 0; i < r.length; i++) r[i] = new CellData(null, CellType.ctString);
		r[3] = new CellData(runAt, type);
		r[4] = new CellData(returnAt, CellType.ctString);
		return r;
	}

	@Test
	public void departureAndReturnTimes() {
		// No page here: the form is used on its own, and only fillList and checkTimeData are
		// called.
		RouteScheduleRunImportForm form = new RouteScheduleRunImportForm(null);
		// Worked number for the first row: 0.3125 of a day is 0.3125 × 24 = 7.5 hours, that is
		// 07:30, and its return is the text "18:05". The second row's "7 30" has no colon, so it
		// is not HH:mm, and its return cell is null.
		form.fillList(new CellData[][] { row("0.3125", CellType.ctNumeric, "18:05"), row("7 30", CellType.ctString, null) });
		form.checkTimeData();

		SimpleDateFormat f = new SimpleDateFormat("HH:mm");
		RSRun4Import good = form.getStrImpItems().get(0);
		assertEquals("07:30", f.format(good.getRun().getRunAt()));
		assertEquals("18:05", f.format(good.getRun().getReturnAt()));
		// Both times are read with no error.
		assertEquals(0, good.getErrCount());
		RSRun4Import bad = form.getStrImpItems().get(1);
		assertNull(bad.getRun().getRunAt());
		// Only one error: the unreadable run time counts, and the null return time adds none.
		assertEquals(1, bad.getErrCount());
		// getStatusRec is true even with the error, so the row can still be imported.
		assertEquals(true, form.getStatusRec(bad));
	}
}
