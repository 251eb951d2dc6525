/*
 * Runs the timetable list's data-exchange button against the DBF folders kept with the tests. It
 * polls the stored outputs until all seven appear, then checks every output as one joined string.
 * outputs() and get() read through the proxies, so the checks see stored data and not the list's
 * rows.
 */
package ru.raltezo.vms.ui.timetableoutput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.Messages;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.TimetableOutputWSProxy;
import ru.branerix.ws.objects.vms.TimetableOutputSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Subdivision;
import ru.branerix.ws.objects.vms.entities.TimetableOutput;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;

/**
 * "Расписание выхода на маршрут" > "Получить данные из предыдущей версии программы" on the sample files
 * (src/test/resources/mains/route): the weekday (NAR_1..3/MRS.DBF) and weekend (MRSV.DBF) runs of the old "Наряды",
 * each with its column, route (made when missing), times and the driver of its tab number.
 */
public class TimetableOutputListTest {

	/**
	 * One session for the class holds the driver and the imported outputs.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * A null result becomes an empty list, so polling can call size() before anything has been
	 * saved.
	 */
	static List<TimetableOutput> outputs() {
		TimetableOutputWSProxy proxy = (TimetableOutputWSProxy) CurrentProxyFactory.getProxy(TimetableOutput.class);
		TimetableOutput[] l = proxy.getList(InitializedVariable.context, new TimetableOutputSearchCriteria()).getObjList();
		return l == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(l));
	}

	/**
	 * Loads the full object by id, since the output's references are used here only for their ids.
	 */
	static Object get(Class<?> c, Long id) {
		return ((UniversalProxy) CurrentProxyFactory.getProxy(c))._universalGetCurrentObject(InitializedVariable.context, id);
	}

	@Test
	public void importsTheRunsOfTheOldVersion() throws Exception {
		Driver driver = new Driver();
		// The import matches the driver to a run by this tab number.
		driver.setTabNum("1001");
		driver = (Driver) ((UniversalProxy) CurrentProxyFactory.getProxy(Driver.class))._universalSave(InitializedVariable.context, driver);
		InitializedVariable.factory = SwingFactory.getInstance(); // as vms_App sets it
		TimetableOutputList list = new TimetableOutputList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, TimetableOutputList.class, list, new ViewerContext(), "");
		page.setObject(list);
		ListViewer<?> items = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		// MRS.DBF's parent is NAR_1 and that folder's parent holds NAR_1..3 and MRSV.DBF. The path
		// is given with a trailing separator.
		list.setPathToPreviousVersionNar(new File(getClass().getResource("/mains/route/NAR_1/MRS.DBF").toURI()).getParentFile().getParent() + File.separator);

		// The import may finish on another thread, so this waits up to 400 × 50 ms (20 s) for
		// seven outputs, then another 500 ms.
		Messages.closing(() -> {
			for (BeanViewerAction<ViewerContext> a : items.getActions())
				if (a instanceof DataExchangeTimetableButton)
					a.actionPerformed(null);
			for (int i = 0; i < 400 && outputs().size() < 7; i++)
				Thread.sleep(50);
			Thread.sleep(500);
		});
		List<TimetableOutput> o = outputs();
		assertEquals(7, o.size());
		SimpleDateFormat hm = new SimpleDateFormat("HH:mm");
		// dayOfWeek is 0 for a weekday run and 1 for a weekend run, so the sum counts the weekend
		// rows.
		int weekend = 0;
		String rows = "";
		for (TimetableOutput t : o) {
			weekend += t.getDayOfWeek();
			// Each row reads as: subdivision code, day, route number, schedule/change, out-return
			// time, and the driver id when there is one.
			rows += ((Subdivision) get(Subdivision.class, t.getSubdivision().getId())).getCode() + " " + t.getDayOfWeek() + " "
					+ ((Route) get(Route.class, t.getRoute().getId())).getNum() + " " + t.getScheduleOfWork() + "/" + t.getWorkChange() + " "
					+ hm.format(t.getOutputOnRoute()) + "-" + hm.format(t.getReturnWithRoute()) + (t.getDriver() == null ? "" : " " + t.getDriver().getId()) + "; ";
		}
		assertEquals(3, weekend);
		assertEquals("1 0 12 1/1 06:30-14:45 " + driver.getId() + "; 1 0 105 2/2 14:15-22:40; 2 0 105 3/1 05:50-13:20; 3 0 12 4/2 13:40-23:05; "
				+ "1 1 12 1/1 07:00-15:10 " + driver.getId() + "; 2 1 105 3/1 08:15-16:05; 3 1 12 4/2 12:30-21:00; ", rows);
		// The second output, route 105 with 2/2, has no tab number matching a driver, so its
		// driver is left empty.
		assertNull(o.get(1).getDriver());
	}
}
