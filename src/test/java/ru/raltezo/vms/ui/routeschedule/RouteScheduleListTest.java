/*
 * Drives RouteScheduleList and the schedule form in three tests. addEditRemove saves two schedules
 * with OkRouteSchedule in ADD mode, edits one in EDIT mode, removes one and checks the count
 * through the proxy. runsOfASchedule adds runs through the run form's OkSaveRouteScheduleRun, one
 * of them without a return time, then fires the form's weekday and route change actions.
 * filterDateFindsAScheduleOfAnotherDay saves a schedule that begins a year ahead and finds it only
 * after the filter's activeOnDate is set to that date.
 */
package ru.raltezo.vms.ui.routeschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.ui.Messages;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.ManagerBeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.RouteScheduleSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TransportStop;
import ru.branerix.ws.objects.vms.entities.ext.RouteScheduleExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteScheduleRunExt;
import standin.services.StandInSession;

/**
 * Route schedules: OkRouteSchedule saves two new schedules and an edited one, the list shows them, removeItems deletes.
 * The schedule form's "Выходы": the run form's own OK saves two runs of the schedule, which the form lists again, and
 * refuses a run without its return time; the form's weekday goes to its runs and a route change clears its end stops.
 */
public class RouteScheduleListTest {

	/**
	 * JUnit applies this rule once around the whole class rather than renewing it for each test.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Builds the schedule form under the list context and runs a new OkRouteSchedule on the form's
	 * panel context. The test sets the action id on that list context before each use.
	 */
	private static void ok(ViewerContext listContext, RouteScheduleExt schedule) {
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, RouteScheduleExt.class, schedule, listContext, "");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(schedule);
		form.updateUI();
		OkRouteSchedule ok = new OkRouteSchedule();
		ok.setContext(form.getPanelContext());
		ok.actionPerformed(null);
	}

	@Test
	public void addEditRemove() throws Exception {
		RouteScheduleList schedules = new RouteScheduleList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RouteScheduleList.class, schedules, new ViewerContext(), "");
		page.setObject(schedules);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		// ADD for the two new schedules; the context is switched to EDIT before the change below.
		listContext.setActionID(ActionID.ADD);
		for (String description : new String[] { "Будни", "Выходные" }) {
			RouteScheduleExt schedule = new RouteScheduleExt();
			schedule.setDescription(description);
			ok(listContext, schedule);
		}
		assertEquals(2, schedules.getItems().size());

		listContext.setActionID(ActionID.EDIT);
		// Item 1 is edited through editItems, and the value is read back from the list's items at
		// the same index.
		RouteScheduleExt edited = schedules.editItems(schedules.getItems().get(1));
		edited.setRunOnSunday(1);
		ok(listContext, edited);
		assertEquals(Integer.valueOf(1), schedules.getItems().get(1).getRunOnSunday());

		schedules.removeItems(schedules.getItems().get(0));
		// The count comes from the proxy's getCount with empty criteria: 2 saved − 1 removed = 1.
		assertEquals(Integer.valueOf(1), schedules.proxy.getCount(InitializedVariable.context, new RouteScheduleSearchCriteria()));
	}

	/**
	 * Builds a time on today's date at the given hour with minute 0; seconds and milliseconds stay
	 * as they were at the call.
	 */
	private static Date at(int hour) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, 0);
		return c.getTime();
	}

	@Test
	public void runsOfASchedule() throws Exception {
		RouteScheduleList schedules = new RouteScheduleList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RouteScheduleList.class, schedules, new ViewerContext(), "");
		page.setObject(schedules);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		RouteScheduleExt schedule = new RouteScheduleExt();
		schedule.setDescription("Рабочие дни");
		// The schedule is saved through the proxy directly, not through the form, so it has an id
		// the runs can refer to.
		schedule = (RouteScheduleExt) schedules.proxy._universalSave(InitializedVariable.context, schedule);
		// The form is built on the editItems result but given the saved schedule as its object,
		// and the runs are created from that object.
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, RouteScheduleExt.class, schedules.editItems(schedule), listContext, "");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(schedule);
		ViewerContext runs = ((ListViewer<?>) form.getPresentatorForName("links").getViewer()).getViewerContext();
		// ADD for the run forms built below with this context as their parent.
		runs.setActionID(ActionID.ADD);

		for (int hour : new int[] { 6, 9, 12 }) {
			RouteScheduleRunExt run = schedule.createLinks();
			run.setRunAt(at(hour));
			if (hour != 12) // the harmless mistake: a run without its return time
				run.setReturnAt(at(hour + 2));
			BeanPanel<JComponent> runForm = SwingFactory.getInstance().createPanel(null, RouteScheduleRunExt.class, run, runs, "");
			runForm.getPanelContext().setParentContext(runs);
			runForm.setObject(run);
			runForm.updateUI();
			// Only the run form's OkSaveRouteScheduleRun action is fired.
			for (BeanViewerAction<?> action : runForm.getActions())
				if (action instanceof OkSaveRouteScheduleRun)
					Messages.closing(() -> action.actionPerformed(null));
		}
		List<RouteScheduleRunExt> saved = schedules.editItems(schedule).getLinks();
		// Two runs are saved: the 06:00 and 09:00 runs. The 12:00 run without its return time is
		// refused, and the saved runs refer back to this schedule.
		assertEquals(2, saved.size());
		assertEquals(schedule.getId(), saved.get(1).getSchedule().getId());

		// the form's "Пн" goes to the runs at once (ChangeDay); a new route clears the form's end stops (RouteChange)
		schedule = schedules.editItems(schedule);
		// The reloaded schedule, now with its two runs, becomes the form's object before the
		// change actions fire.
		form.setObject(schedule);
		FieldPresentation<?> monday = form.getPresentatorForName("runOnMonday");
		monday.getViewer().setValue(1);
		// Fires the runOnMonday change actions. The runs are then read back through editItems, and
		// each must have the flag.
		monday.getViewer().changeActionAllPerformed(null);
		for (RouteScheduleRunExt r : schedules.editItems(schedule).getLinks())
			assertEquals(Integer.valueOf(1), r.getRunOnMonday());
		// Any non-null first stop will do; the route field's change action is expected to clear
		// it.
		schedule.setFirstStop(new TransportStop());
		form.getPresentatorForName("route").getViewer().changeActionAllPerformed(null);
		assertNull(schedule.getFirstStop());
		// The schedule is removed at the end so it does not stay behind after the test.
		schedules.removeItems(schedule);
	}

	/** A schedule not in force today is out of the list, and found again by the filter's date. */
	@Test
	public void filterDateFindsAScheduleOfAnotherDay() throws Exception {
		// One year from now, so the schedule's begin date falls after today and it is not in force
		// today.
		Calendar from = Calendar.getInstance();
		from.add(Calendar.YEAR, 1);
		RouteScheduleList schedules = new RouteScheduleList();
		RouteScheduleExt later = new RouteScheduleExt();
		later.setDescription("Летнее");
		later.setBeginDate(from.getTime());
		later = (RouteScheduleExt) schedules.proxy._universalSave(InitializedVariable.context, later);
		// A new list, read after the later schedule is saved; its size is the count without that
		// schedule.
		ObjectUIList<?> items = (ObjectUIList<?>) new RouteScheduleList().getItems();
		int today = items.size();

		// A filter panel for RouteScheduleSearchCriteria, made directly and given an extractor so
		// it can take the list's current criteria from items.
		ManagerBeanPanel<JComponent> filter = new ManagerBeanPanel<JComponent>(RouteScheduleSearchCriteria.class,
				RouteScheduleSearchCriteria.class, null, null, SwingFactory.getInstance(), "sc", "newRoad2");
		filter.setExtractor(new ExtractorSearchCrteria());
		// The filter starts from the criteria the list is using now.
		filter.setObject(filter.getExtractor().extract(items, RouteScheduleSearchCriteria.class));
		// Only the activeOnDate row gets the date a year ahead.
		for (FieldPresentation<JComponent> row : filter.getRows())
			if (row.getProperty().equals("activeOnDate"))
				row.getViewer().setValue(from.getTime());
		// updateMainObject copies the viewers' values into the criteria, and compromateAllData
		// then reloads the list with them.
		filter.updateMainObject();
		items.compromateAllData();
		// One more than today's count, with the later schedule last in the list.
		assertEquals(today + 1, items.size());
		assertEquals(later.getId(), ((RouteScheduleExt) items.get(items.size() - 1)).getId());
		// The later schedule is removed so it does not stay behind after the test.
		schedules.removeItems(later);
	}
}
