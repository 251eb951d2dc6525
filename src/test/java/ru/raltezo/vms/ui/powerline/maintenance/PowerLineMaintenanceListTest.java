/*
 * Saves, edits and validates PowerLineMaintenance tasks through the PowerLineMaintenanceList page.
 * save() sets the name, builds a form parented to the list viewer's context and presses
 * OkWithSave, and it returns the form so the caller can check it. The test switches the list
 * context between ADD, EDIT and back to ADD. It confirms results by reading from the proxy by id
 * and by counting.
 */
package ru.raltezo.vms.ui.powerline.maintenance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.energy.PowerLineMaintenanceSearchCriteria;
import ru.branerix.ws.objects.energy.entities.PowerLineMaintenance;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * Power line check tasks: the form refuses a task without a name, saves two and an edited one; removeItems deletes.
 */
public class PowerLineMaintenanceListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * With a null name the OK press is skipped, so the returned form can only be validated and
	 * nothing is saved.
	 */
	private static BeanPanel<JComponent> save(ViewerContext listContext, PowerLineMaintenance task, String name) {
		task.setName(name);
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, PowerLineMaintenance.class, task, listContext, "");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(task);
		form.updateUI();
		// Because of this guard, the nameless task built later never reaches the service.
		if (name != null) {
			OkWithSave ok = new OkWithSave();
			ok.setContext(form.getPanelContext());
			ok.actionPerformed(null);
		}
		return form;
	}

	@Test
	public void addEditRemoveAndRefuseEmptyName() throws Exception {
		PowerLineMaintenanceList tasks = new PowerLineMaintenanceList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, PowerLineMaintenanceList.class, tasks, new ViewerContext(), "");
		page.setObject(tasks);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		listContext.setActionID(ActionID.ADD);

		save(listContext, new PowerLineMaintenance(), "ЛЭП-35 проверка");
		save(listContext, new PowerLineMaintenance(), "ЛЭП-10 обход");
		assertEquals(2, tasks.getItems().size());
		listContext.setActionID(ActionID.EDIT);
		PowerLineMaintenance edited = tasks.getItems().get(0);
		save(listContext, edited, "ЛЭП-35 проверка 2");
		// Reads the task by id straight from the proxy, so the new name is checked on the server
		// copy rather than in list rows.
		assertEquals("ЛЭП-35 проверка 2", tasks.proxy._universalGetCurrentObject(InitializedVariable.context, edited.getId()).getName());

		// The context goes back to ADD before the nameless form is built.
		listContext.setActionID(ActionID.ADD);
		// Forms.checked must reject a form whose task has a null name.
		assertFalse(Forms.checked(save(listContext, new PowerLineMaintenance(), null)));

		tasks.removeItems(tasks.getItems().get(1));
		// The count is 1 after two saves and one removal, which also shows that the nameless task
		// was never stored.
		assertEquals(Integer.valueOf(1), tasks.proxy.getCount(InitializedVariable.context, new PowerLineMaintenanceSearchCriteria()));
	}
}
