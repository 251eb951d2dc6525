/*
 * Saves, edits and removes road maintenance tasks through the RoadMaintenanceList page. ok() sets
 * a task's start and end, builds a form parented to the list viewer's context and presses
 * OkSaveRroadMaintenanceButton. All dates are offsets in whole days from one captured instant. The
 * test first submits a task that ends before it starts and checks that nothing was stored, then
 * checks saves, an edit and a removal.
 */
package ru.raltezo.vms.ui.roadmaintenance;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.RoadMaintenanceWSProxy;
import ru.branerix.ws.objects.vms.RoadMaintenanceSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.RoadMaintenanceExt;
import ru.raltezo.vms.ui.Messages;
import standin.services.StandInSession;

/**
 * Road maintenance tasks: OkSaveRroadMaintenanceButton refuses a task that ends before it starts (its message is closed),
 * saves two tasks and an edited one; removeItems of the list deletes one.
 */
public class RoadMaintenanceListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * One day in milliseconds (24 × 60 × 60 × 1000).
	 */
	private static final long DAY = 86400000L;

	/**
	 * Dates are set before the form is built, so the form receives them with the object.
	 */
	private static void ok(ViewerContext listContext, RoadMaintenanceExt task, long start, long end) {
		task.setStartAt(new Date(start));
		task.setEndAt(new Date(end));
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, RoadMaintenanceExt.class, task, listContext, "");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(task);
		form.updateUI();
		OkSaveRroadMaintenanceButton ok = new OkSaveRroadMaintenanceButton();
		ok.setContext(form.getPanelContext());
		ok.actionPerformed(null);
	}

	private static int count() {
		// Counts through the proxy that CurrentProxyFactory returns, without using the list
		// instance.
		return ((RoadMaintenanceWSProxy) CurrentProxyFactory.getProxy(RoadMaintenanceExt.class)).getCount(InitializedVariable.context, new RoadMaintenanceSearchCriteria());
	}

	@Test
	public void addEditRemoveAndRefuseEndBeforeStart() throws Exception {
		RoadMaintenanceList tasks = new RoadMaintenanceList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RoadMaintenanceList.class, tasks, new ViewerContext(), "");
		page.setObject(tasks);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		listContext.setActionID(ActionID.ADD);
		// now is read once so that every date in the test is measured from the same instant.
		long now = System.currentTimeMillis();

		// The start is now + 10 days and the end is now, so the task ends 10 days before it
		// starts.
		Messages.closing(() -> ok(listContext, tasks.createItems(), now + 10 * DAY, now));
		assertEquals(0, count());

		// Two tasks that run 5 and 2 days from now.
		ok(listContext, tasks.createItems(), now, now + 5 * DAY);
		ok(listContext, tasks.createItems(), now, now + 2 * DAY);
		assertEquals(2, tasks.getItems().size());
		listContext.setActionID(ActionID.EDIT);
		RoadMaintenanceExt edited = tasks.editItems(tasks.getItems().get(1));
		ok(listContext, edited, now, now + 3 * DAY);
		// The reloaded end must match now + 3 days to the millisecond.
		assertEquals(now + 3 * DAY, tasks.editItems(tasks.getItems().get(1)).getEndAt().getTime());

		tasks.removeItems(tasks.getItems().get(0));
		// Of the two saved tasks, one must remain after removing row 0.
		assertEquals(1, count());
	}
}
