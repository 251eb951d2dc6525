/*
 * Builds an RDSrvOperationList for a saved device type and adds one operation through a form
 * parented to the list viewer's ADD context. It checks that the form is refused before a name is
 * chosen. It then sets the name by its description, presses OkWithSave and reads the saved
 * operation back through editItems. save() stores directory entries through ManagerBD with the
 * proxy for the entry's runtime class.
 */
package ru.raltezo.vms.ui.rdsrvoperation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.core.entities.Directories;
import ru.branerix.ws.objects.rds.entities.RDSrvOperation;
import ru.branerix.ws.objects.rds.entities.RDSrvOperationName;
import ru.branerix.ws.objects.rds.entities.RDSrvOperationParam;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.OkWithSave;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * Operations of a device type: the form refuses an operation without a name; choosing the name of
 * code 202 gives it the parameter "period", and its OK saves it for the type.
 */
public class RDSrvOperationListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * The cast back to T is unchecked and relies on universalSave returning the same type.
	 */
	private static <T extends Directories> T save(T d, String code, String description) {
		d.setCode(code);
		d.setDescription(description);
		return (T) ManagerBD.universalSave(CurrentProxyFactory.getProxy(d.getClass()), d);
	}

	@Test
	public void nameOfCode202GivesItsParameter() throws Exception {
		// The test sets no link between this parameter and the name of code 202. The later
		// getParams assertion depends only on choosing that name.
		save(new RDSrvOperationParam(), "period", "Период опроса");
		save(new RDSrvOperationName(), "202", "Получить текущее время");
		// The list is bound to the saved type, and the saved operation must come back with its
		// code "T1".
		RDSrvOperationList list = new RDSrvOperationList(save(new NavigationDeviceType(), "T1", "Тип прибора 1"));
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RDSrvOperationList.class, list, new ViewerContext(), "");
		page.setObject(list);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		listContext.setActionID(ActionID.ADD);

		RDSrvOperation operation = list.createItems();
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, RDSrvOperation.class, operation, listContext, "");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(operation);
		// Before a name is set, Forms.checked must reject the form.
		assertFalse(Forms.checked(form));
		// The name viewer is given the description text, not a RDSrvOperationName object.
		form.getPresentatorForName("name").getViewer().setValue("Получить текущее время");
		OkWithSave ok = new OkWithSave();
		ok.setContext(form.getPanelContext());
		ok.actionPerformed(null);

		// Reloads row 0 through editItems, so the assertions below check what was saved.
		RDSrvOperation saved = list.editItems(list.getItems().get(0));
		assertEquals("202", saved.getName().getCode());
		assertEquals("T1", saved.getDeviceType().getCode());
		// Only the first parameter is checked, by its code.
		assertEquals("period", saved.getParams()[0].getCode());
	}
}
