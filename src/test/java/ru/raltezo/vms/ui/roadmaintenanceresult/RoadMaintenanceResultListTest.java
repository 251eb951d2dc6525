/*
 * Saves two maintenance tasks, each on its own named road, then drives the results list page with
 * OkSaveRoadMaintenanceResultButton. It adds a result for each task, edits the second, and checks
 * that the first task's form lists only its own result. A result with no task fails Forms.checked,
 * and removeItems deletes a row on the service. The list refills in the background after a save,
 * so the test polls and touches the rows before the next add.
 */
package ru.raltezo.vms.ui.roadmaintenanceresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.roadmaintenance.RoadMaintenanceList;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.directory.TunedDirectoryViewer;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.RoadMaintenanceResultWSProxy;
import ru.branerix.client.soap.proxy.vms.RoadMaintenanceWSProxy;
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.ws.objects.vms.RoadMaintenanceResultSearchCriteria;
import ru.branerix.ws.objects.vms.RoadMaintenanceResultUI;
import ru.branerix.ws.objects.vms.entities.RoadMaintenance;
import ru.branerix.ws.objects.vms.entities.RoadMaintenanceResult;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.ext.RoadMaintenanceExt;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * Road maintenance results: the form refuses a result without a task and shows its task by the road's name (it showed
 * "Can't get the name of the road"); two results and an edit are saved, a task's form lists its own; removeItems deletes.
 */
public class RoadMaintenanceResultListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Saves a road with the given name, then a task pointing at the saved road, and returns the
	 * task's id.
	 */
	private static Long task(String road) {
		RoadWA r = new RoadWA();
		r.setName(road);
		RoadMaintenance task = new RoadMaintenance();
		task.setRoad(((RoadWAWSProxy) CurrentProxyFactory.getProxy(RoadWA.class)).save(InitializedVariable.context, r));
		return ((RoadMaintenanceWSProxy) CurrentProxyFactory.getProxy(RoadMaintenance.class)).save(InitializedVariable.context, task).getId();
	}

	/**
	 * Fills the result's task and planned volume and builds its form under the list context. OK
	 * runs only when a task is given; for a null task the form is returned unsubmitted so the
	 * caller can check it.
	 */
	private static BeanPanel<JComponent> save(ViewerContext listContext, RoadMaintenanceResult result, Long task, double volume) {
		result.setMaintanenceId(task);
		result.setPlanVolume(volume);
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, RoadMaintenanceResult.class, result, listContext, "");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(result);
		form.updateUI();
		if (task != null) {
			OkSaveRoadMaintenanceResultButton ok = new OkSaveRoadMaintenanceResultButton();
			ok.setContext(form.getPanelContext());
			ok.actionPerformed(null);
		}
		return form;
	}

	@Test
	public void addEditRemoveAndRefuseNoTask() throws Exception {
		Long a = task("Doroga-A"), b = task("Doroga-B");
		RoadMaintenanceResultList results = new RoadMaintenanceResultList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RoadMaintenanceResultList.class, results, new ViewerContext(), "");
		page.setObject(results);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		// ADD mode on the list context is inherited by every form save builds.
		listContext.setActionID(ActionID.ADD);

		BeanPanel<JComponent> form = save(listContext, results.createItems(), a, 12.5);
		// The task field's viewer turns the id into its display object and then into text. It must
		// give the road's name, traced as id a to "Doroga-A".
		TunedDirectoryViewer<?> task = (TunedDirectoryViewer<?>) form.getPresentatorForName("maintanenceId").getViewer();
		assertEquals("Doroga-A", task.valueToString(task.objectToString(a))); // the text its setValue shows
		// Polls at most 50 times at 100 ms, about five seconds, until the refill shows the first
		// result.
		for (int w = 0; w < 50 && results.getItems().size() != 1; w++) // the list refills in the background after a save
			Thread.sleep(100);
		results.getItems().get(0); // waits for the row its refill loads, as the table shows it before the next add
		save(listContext, results.createItems(), b, 4);
		// The second add gives two rows, so the first add did not get replaced.
		assertEquals(2, results.getItems().size());
		// EDIT mode makes the next OK update the row for task b instead of adding one.
		listContext.setActionID(ActionID.EDIT);
		RoadMaintenanceResultUI rowB = results.getItems().stream().filter(r -> b.equals(r.getMaintanenceId())).findFirst().get();
		save(listContext, results.editItems(rowB), b, 6.5);
		// Reopening the edited row shows volume 6.5, not the 4 it was saved with.
		assertEquals(Double.valueOf(6.5), results.editItems(rowB).getPlanVolume());

		// The first row of a fresh task list is expected to be task a. Its results hold only the
		// 12.5 result, and createResults prefills the task id with a.
		RoadMaintenanceExt taskA = new RoadMaintenanceList().editItems(new RoadMaintenanceList().getItems().get(0));
		assertEquals(1, taskA.getResults().size());
		assertEquals(Double.valueOf(12.5), taskA.getResults().get(0).getPlanVolume());
		assertEquals(a, taskA.createResults().getMaintanenceId());

		listContext.setActionID(ActionID.ADD);
		// A result with a null task never reaches OK and fails Forms.checked.
		assertFalse(Forms.checked(save(listContext, results.createItems(), null, 1)));
		// Two results were saved and the third never was, so removing one row leaves a count of 1.
		results.removeItems(results.getItems().get(0));
		assertEquals(Integer.valueOf(1), ((RoadMaintenanceResultWSProxy) CurrentProxyFactory.getProxy(RoadMaintenanceResult.class))
				.getCount(InitializedVariable.context, new RoadMaintenanceResultSearchCriteria()));
	}
}
