package ru.raltezo.vms.ui.routeschedule;

import static org.junit.Assert.assertEquals;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.RouteScheduleSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.RouteScheduleExt;
import standin.services.StandInSession;

/** Route schedules: OkRouteSchedule saves two new schedules and an edited one, the list shows them, removeItems deletes. */
public class RouteScheduleListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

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
		listContext.setActionID(ActionID.ADD);
		for (String description : new String[] { "Будни", "Выходные" }) {
			RouteScheduleExt schedule = new RouteScheduleExt();
			schedule.setDescription(description);
			ok(listContext, schedule);
		}
		assertEquals(2, schedules.getItems().size());

		listContext.setActionID(ActionID.EDIT);
		RouteScheduleExt edited = schedules.editItems(schedules.getItems().get(1));
		edited.setRunOnSunday(1);
		ok(listContext, edited);
		assertEquals(Integer.valueOf(1), schedules.getItems().get(1).getRunOnSunday());

		schedules.removeItems(schedules.getItems().get(0));
		assertEquals(Integer.valueOf(1), schedules.proxy.getCount(InitializedVariable.context, new RouteScheduleSearchCriteria()));
	}
}
