/*
 * Renders PermissionMethodList with the Swing bean factory and adds two inactive methods through
 * the method form's OK-with-save button in ADD mode, with the list as the parent context. It then
 * activates and deactivates rows through the list actions. The new methods are found by their
 * position after the seeded count, so saving must append them at the end of the list. The active
 * state is always read back through the server proxy, never from the list.
 */
package ru.raltezo.common.ui.permissionmethod;

import static org.junit.Assert.assertEquals;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.core.PermissionMethodWSProxy;
import ru.branerix.ws.objects.core.entities.PermissionMethod;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * The list of service methods: a method saved from its form joins the list, the selected methods
 * are activated or deactivated on the server.
 */
public class PermissionMethodListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Selects the given viewer rows, hands the action the list's viewer context and fires it with
	 * no event.
	 */
	private static void press(BeanViewerAction<ViewerContext> action, ListViewer<?> list, int... rows) throws Exception {
		Forms.select(list, rows);
		action.setContext(list.getViewerContext());
		action.actionPerformed(null);
	}

	/**
	 * Fetches the current copy by id from the server and returns its stored active flag, which the
	 * assertions expect as 1 for active and 0 for inactive.
	 */
	private static Integer active(Long id) {
		return ((PermissionMethodWSProxy) CurrentProxyFactory.getProxy(PermissionMethod.class))._universalGetCurrentObject(InitializedVariable.context, id).getActive();
	}

	@Test
	public void selectedMethodsAreActivatedAndDeactivated() throws Exception {
		PermissionMethodList methods = new PermissionMethodList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, PermissionMethodList.class, methods, new ViewerContext(), "");
		page.setObject(methods);
		ListViewer<?> list = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		int seeded = methods.getItems().size();
		Long[] ids = new Long[2];
		for (int i = 0; i < 2; i++) {
			PermissionMethod m = new PermissionMethod();
			m.setServiceName("RouteWS");
			m.setMethodName(i == 0 ? "save" : "delete");
			m.setActive(0);
			// saved as the OK of the method's form does, from the list
			list.getViewerContext().setActionID(ActionID.ADD);
			BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, PermissionMethod.class, m, list.getViewerContext(), "");
			form.getPanelContext().setParentContext(list.getViewerContext());
			OkWithSave ok = new OkWithSave();
			ok.setContext(form.getPanelContext());
			ok.update(m);
		}
		// Both saves must have reached the list: for example, 3 seeded methods give 5.
		assertEquals(seeded + 2, methods.getItems().size());
		for (int i = 0; i < 2; i++)
			ids[i] = methods.getItems().get(seeded + i).getId();

		// Both new rows are activated, so each stored flag becomes 1.
		press(new MarkAllMethodAction(), list, seeded, seeded + 1);
		assertEquals(Integer.valueOf(1), active(ids[0]));
		assertEquals(Integer.valueOf(1), active(ids[1]));

		// Only the second row is deactivated: the first keeps 1 and the second gets 0, so the
		// action affects only the selected rows.
		press(new NoMarkAllMethodAction(), list, seeded + 1);
		assertEquals(Integer.valueOf(1), active(ids[0]));
		assertEquals(Integer.valueOf(0), active(ids[1]));
	}
}
