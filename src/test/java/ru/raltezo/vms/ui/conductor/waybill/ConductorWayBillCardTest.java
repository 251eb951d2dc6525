/*
 * Walks a conductor ticket waybill through its UI. It first saves a conductor, a route, a schedule
 * with two runs, a warrant for today and a holiday calendar entry. It then opens a new waybill
 * with the list's Adder, snaps runs to it and saves it. The waybill is reopened with the list's
 * editor, where one run edit is saved and another is cancelled, and finally the waybill is rated.
 * The helpers open forms by running list buttons and then reading the factory's current panel, and
 * they press form actions by type. A second test checks that time values set on an unsaved waybill
 * read back as set.
 */
package ru.raltezo.vms.ui.conductor.waybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Calendar;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.ConductorWayBillWSProxy;
import ru.branerix.ws.objects.vms.entities.Conductor;
import ru.branerix.ws.objects.vms.entities.ConductorWarrant;
import ru.branerix.ws.objects.vms.entities.ConductorWayBill;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RouteSchedule;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;
import ru.branerix.ws.objects.vms.entities.RunScheduleType;
import ru.branerix.ws.objects.vms.entities.WaybillCalendar;
import ru.branerix.ws.objects.vms.entities.ext.ConductorWayBillExt;
import ru.branerix.ws.objects.vms.entities.ext.ConductorWaybillRunExt;
import ru.raltezo.vms.ui.Forms;
import ru.raltezo.vms.ui.Messages;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;

/**
 * "Билетно-учетные листы": a new ticket waybill gets its conductor's runs of the return day by "Привязать выхода"
 * (each its own copy of the schedule's run), keeps them on OK; a run edited in its form is saved with the waybill, a
 * cancelled edit is dropped; "Таксировать" fills the run hours, the work time and the holiday flag of the day.
 */
public class ConductorWayBillCardTest {

	/**
	 * Shared by both tests: as a JUnit ClassRule it is set up once before them and torn down
	 * after.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Saves any entity through the proxy registered for its runtime class and returns the result
	 * typed as the argument; this needs a raw proxy and an unchecked cast, hence the suppressed
	 * warnings.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static <T> T save(T o) {
		return (T) ((UniversalProxy) CurrentProxyFactory.getProxy(o.getClass()))._universalSave(InitializedVariable.context, o);
	}

	/**
	 * Returns today at the given hour with minutes, seconds and milliseconds zeroed; for example,
	 * at(9) is today at 09:00.
	 */
	private static Date at(int hour) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime();
	}

	/**
	 * Runs a list button and returns the form it opened. Buttons other than the Adder act on a
	 * selected row, so row 0 is selected first. The empty invokeAndWait drains the event queue so
	 * that the form is open before the factory's current panel is read.
	 */
	private static BeanPanel<?> open(BeanViewerAction<ViewerContext> button, ListViewer<?> list) throws Exception {
		if (!(button instanceof ConductorWayBillList.Adder))
			Forms.select(list, 0); // the list fills itself once shown
		button.setContext(list.getViewerContext());
		button.actionPerformed(null);
		SwingUtilities.invokeAndWait(() -> {});
		return (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
	}

	/**
	 * Runs every form action that is an instance of the given class, each wrapped in
	 * Messages.closing; a form with two such actions runs both of them.
	 */
	private static void press(BeanPanel<?> form, Class<?> action) throws Exception {
		for (BeanViewerAction<PanelContext> a : form.getActions())
			if (action.isInstance(a))
				Messages.closing(() -> a.actionPerformed(null));
	}

	/**
	 * Returns the waybill form's list of runs, which is the list EditorWaybillRun is opened on.
	 */
	private static ListViewer<?> runs(BeanPanel<?> form) {
		return (ListViewer<?>) form.getPresentatorForName("runs").getViewer();
	}

	@Test(timeout = 120000)
	public void runsAreSnappedEditedAndRated() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		Conductor conductor = new Conductor();
		conductor.setFam("Кондукторова");
		conductor = save(conductor);
		Route route = new Route();
		route.setName("12");
		route.setNum("12");
		route.setOldID(12);
		route.setRouteDurInMin(90);
		route = save(route);
		RunScheduleType rsType = new RunScheduleType();
		rsType.setCode("1");
		rsType = save(rsType);
		RouteSchedule schedule = new RouteSchedule();
		schedule.setRoute(route);
		schedule = save(schedule);
		RouteScheduleRun first = null;
		// Runs are saved at 09:00 and then 06:00, each returning two hours later, so first ends up
		// as the 06:00 run, the last one saved.
		for (int hour : new int[] { 9, 6 }) {
			RouteScheduleRun run = new RouteScheduleRun();
			run.setSchedule(schedule);
			run.setRsType(rsType);
			run.setRoute(route);
			run.setRunType(1);
			run.setRunAt(at(hour));
			run.setReturnAt(at(hour + 2));
			first = save(run);
		}
		ConductorWarrant warrant = new ConductorWarrant();
		warrant.setConductor(conductor);
		// The warrant is dated today, the same day later set as the waybill's return date.
		warrant.setWarrantDate(new Date());
		warrant.setRouteSchedule(schedule);
		warrant.setRsType(rsType);
		save(warrant);
		WaybillCalendar holiday = new WaybillCalendar();
		holiday.setCalDate(new Date());
		// The value 1 marks today as a state holiday for this route; rating must copy it into the
		// waybill's holiday flag.
		holiday.setIsStateHoliday(1);
		holiday.setRoutes(new Route[] { route });
		save(holiday);

		ConductorWayBillList list = new ConductorWayBillList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, ConductorWayBillList.class, list, new ViewerContext(), "");
		page.setObject(list);
		ListViewer<?> items = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		// The Adder opens an empty form and needs no selected row.
		BeanPanel<?> form = open(new ConductorWayBillList.Adder(), items);
		ConductorWayBillExt w = (ConductorWayBillExt) form.getObject();
		w.setConductor(conductor);
		w.setReturnedDate(new Date());
		form.setObject(w);
		// Snaps runs once the conductor and return date are set; afterwards the form's waybill
		// must have an id and two runs, with the 06:00 run listed first.
		press(form, SnapRunToConductorWaybill.class);
		w = (ConductorWayBillExt) form.getObject();
		assertNotNull(w.getId());
		assertEquals(2, w.getRuns().length);
		assertEquals(6, ((ConductorWaybillRunExt) w.getRuns()[0]).getRun().getRunAt().getHours());
		// Each snapped run is a copy with its own id, not the 06:00 schedule run itself.
		assertNotEquals(first.getId(), w.getRuns()[0].getRun().getId());
		assertNotNull(w.getRuns()[0].getRun().getId());
		press(form, OkSaveConductorWaybill.class);

		ConductorWayBillWSProxy proxy = (ConductorWayBillWSProxy) CurrentProxyFactory.getProxy(ConductorWayBill.class);
		// A fresh list object is set on the page so that the items list loads again and shows the
		// saved waybill at row 0.
		page.setObject(list = new ConductorWayBillList(""));
		form = open(new EditorButtonInAsyncList(), items);
		assertEquals(2, ((ConductorWayBillExt) form.getObject()).getRuns().length);
		BeanPanel<?> runForm = open(new EditorWaybillRun(), runs(form));
		((ConductorWaybillRunExt) runForm.getObject()).setReturnAt(at(10));
		// The edited run is set back into the form before OK is pressed.
		runForm.setObject(runForm.getObject());
		press(runForm, OkConductorWaybillRun.class);
		// Reloading from the server shows that the 10:00 return was saved, and the open waybill
		// form must show it as well.
		w = (ConductorWayBillExt) proxy.getCurrentObject(InitializedVariable.context, w.getId());
		assertEquals(10, w.getRuns()[0].getRun().getReturnAt().getHours());
		assertEquals(10, ((ConductorWayBillExt) form.getObject()).getRuns()[0].getRun().getReturnAt().getHours());

		runForm = open(new EditorWaybillRun(), runs(form));
		((ConductorWaybillRunExt) runForm.getObject()).setReturnAt(at(11));
		// Cancel must drop the 11:00 edit, leaving the run in the waybill form at 10:00.
		press(runForm, CancelConductorWaybillRun.class);
		assertEquals(10, ((ConductorWayBillExt) form.getObject()).getRuns()[0].getRun().getReturnAt().getHours());

		// Rating fills the run hours and the work time, both expected to be 3.0, and copies
		// today's holiday flag.
		press(form, CalculateConductorWaybill.class);
		w = (ConductorWayBillExt) form.getObject();
		assertEquals(3.0, w.getRunDuration(), 1e-9);
		assertEquals(3.0, w.getWorkTime(), 1e-9);
		assertEquals(Integer.valueOf(1), w.getIsStateHoliday());
	}

	@Test(timeout = 60000)
	public void aNewWaybillKeepsEveryTimeEnteredBeforeItsSaved() {
		// A waybill built in memory and never saved must return span time and holiday time exactly
		// as they were set.
		ConductorWayBillExt w = new ConductorWayBillExt();
		w.setSpanTime(2.0);
		w.setHolidayTime(1.5);
		assertEquals(Double.valueOf(2.0), w.getSpanTime());
		assertEquals(Double.valueOf(1.5), w.getHolidayTime());
	}
}
