/*
 * Works on the runs of one saved schedule through its form. Two runs are saved, 07:00–15:00 and
 * 09:00–17:00, from Вокзал to Рынок. Both are selected in the form's links viewer, the move-time
 * button opens a form whose offset is set to 20, and its OK action is fired. The shifted times are
 * read back through the list. Then the second run's own form toggles its revert field on and off,
 * checking that the run's end stops swap and swap back.
 */
package ru.raltezo.vms.ui.routeschedule;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.HelpUtils;
import ru.raltezo.vms.ui.Messages;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.TransportStop;
import ru.branerix.ws.objects.vms.entities.ext.RouteScheduleExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteScheduleRunExt;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * The schedule form's "Выходы": "Сместить время рейса" moves two selected runs by 20 minutes; a run's "Поменять
 * начальную и конечную остановки" swaps its end stops, and back again.
 */
public class RouteScheduleFormPartsTest {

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
	 * Builds a time on today's date with the given hour and minute, passed through
	 * HelpUtils.getRouteScheduleRunTime. Calendar keeps the current seconds and milliseconds,
	 * since only hour and minute are set.
	 */
	private static Date at(int hour, int minute) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		return HelpUtils.getRouteScheduleRunTime(c.getTime());
	}

	/**
	 * Saves a stop with its name as code and as description; the description is what the checks
	 * compare.
	 */
	private static TransportStop stop(String name) {
		TransportStop s = new TransportStop();
		s.setCode(name);
		s.setDescription(name);
		return save(s);
	}

	@Test
	public void runsMovedAndStopsSwapped() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		RouteScheduleList schedules = new RouteScheduleList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RouteScheduleList.class, schedules, new ViewerContext(), "");
		page.setObject(schedules);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		listContext.setActionID(ActionID.EDIT);
		RouteScheduleExt schedule = new RouteScheduleExt();
		schedule.setDescription("Будни");
		schedule = save(schedule);
		TransportStop station = stop("Вокзал");
		TransportStop market = stop("Рынок");
		// Two runs at 7 and 9 o'clock, each returning 8 hours later: 7 + 8 = 15 and 9 + 8 = 17.
		for (int hour : new int[] { 7, 9 }) {
			RouteScheduleRunExt run = schedule.createLinks();
			run.setRunAt(at(hour, 0));
			run.setReturnAt(at(hour + 8, 0));
			run.setFirstStop(station);
			run.setLastStop(market);
			save(run);
		}

		RouteScheduleExt edited = schedules.editItems(schedule);
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, RouteScheduleExt.class, edited, listContext, "");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(edited);
		form.updateUI();
		ListViewer<?> runs = (ListViewer<?>) form.getPresentatorForName("links").getViewer();
		// Rows 0 and 1 are selected before the button fires, so both runs are moved.
		Forms.select(runs, 0, 1);
		for (BeanViewerAction<?> action : runs.getActions())
			if (action instanceof MoveTimeRouteScheduleRunButton)
				action.actionPerformed(null);
		// The move button leaves its form as the factory's current panel.
		BeanPanel<?> moveForm = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		((MoveTimeRouteScheduleRunForm) moveForm.getObject()).setOffset(20);
		// The offset is set on the bean, then updateUI shows it in the form before the OK action
		// runs.
		moveForm.updateUI();
		// Only the OkMoveTimeRouteScheduleRunButton action is fired.
		for (BeanViewerAction<?> action : moveForm.getActions())
			if (action instanceof OkMoveTimeRouteScheduleRunButton)
				Messages.closing(() -> action.actionPerformed(null));
		SimpleDateFormat hm = new SimpleDateFormat("HH:mm");
		List<RouteScheduleRunExt> moved = schedules.editItems(schedule).getLinks();
		// Worked numbers: 07:00 + 20 min = 07:20, 15:00 + 20 min = 15:20 and 09:00 + 20 min =
		// 09:20, so both selected runs moved.
		assertEquals("07:20", hm.format(moved.get(0).getRunAt()));
		assertEquals("15:20", hm.format(moved.get(0).getReturnAt()));
		assertEquals("09:20", hm.format(moved.get(1).getRunAt()));

		// a run's form: the reverse box swaps its first and last stops, ticked off it swaps them back
		ViewerContext runsContext = runs.getViewerContext();
		RouteScheduleRunExt run = moved.get(1);
		BeanPanel<JComponent> runForm = SwingFactory.getInstance().createPanel(null, RouteScheduleRunExt.class, run, runsContext, "");
		runForm.getPanelContext().setParentContext(runsContext);
		runForm.setObject(run);
		runForm.updateUI();
		// Each value is followed by changeActionAllPerformed, which runs the field's change
		// actions; the swap is checked on the run bean itself.
		FieldPresentation<?> revert = runForm.getPresentatorForName("revert");
		revert.getViewer().setValue(1);
		revert.getViewer().changeActionAllPerformed(null);
		assertEquals("Рынок", run.getFirstStop().getDescription());
		assertEquals("Вокзал", run.getLastStop().getDescription());
		// Unticking swaps the stops again, so the first stop is Вокзал once more.
		revert.getViewer().setValue(0);
		revert.getViewer().changeActionAllPerformed(null);
		assertEquals("Вокзал", run.getFirstStop().getDescription());
	}
}
