/*
 * Builds the set list page, opens a new set's form in ADD mode, and adds two operations through
 * the form's nested "operations" list. Each operation is added by creating an operation form and
 * pressing its OK button. OkWithSaveStandartCulture then saves the set. The test loads all saved
 * sets, expects exactly one, reads it through the list's editItems, and checks that both
 * operations carry the set's id. The Swing factory is stored in InitializedVariable before any
 * panel is built.
 */
package ru.raltezo.vms.ui.agriculturaloperations;

import static org.junit.Assert.assertEquals;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.StandardOperationsCultureWSProxy;
import ru.branerix.ws.objects.vms.StandardOperationsCultureSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AgriculturePlants2OperationsLink;
import ru.branerix.ws.objects.vms.entities.StandardOperationsCulture;
import standin.services.StandInSession;

/**
 * "Наборы типовых с/х операций": a new set's operations are added in its form; its OK saves the set and points the
 * operations at the set.
 */
public class StandardOperationsCultureFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * The sixty-second timeout ends the test if a form action never returns.
	 */
	@Test(timeout = 60000)
	public void aNewSetGivesItsOperationsItsId() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		StandardOperationsCultureList sets = new StandardOperationsCultureList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, StandardOperationsCultureList.class, sets, new ViewerContext(), "");
		page.setObject(sets);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		listContext.setActionID(ActionID.ADD);
		StandardOperationsCulture set = new StandardOperationsCulture();
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, StandardOperationsCulture.class, set, listContext, "");
		// The form's parent is the list context whose action id was set to ADD just above.
		form.getPanelContext().setParentContext(listContext);
		form.setObject(set);
		form.updateUI();
		ListViewer<?> operations = (ListViewer<?>) form.getPresentatorForName("operations").getViewer();
		// Two passes add two operations, each with its own form created under the operations list
		// context after that context is switched to ADD.
		for (int i = 0; i < 2; i++) {
			operations.getViewerContext().setActionID(ActionID.ADD);
			BeanPanel<JComponent> op = SwingFactory.getInstance().createPanel(null, AgriculturePlants2OperationsLink.class,
					new AgriculturePlants2OperationsLink(), operations.getViewerContext(), "");
			op.getPanelContext().setParentContext(operations.getViewerContext());
			// The form is given the object its panel context holds, rather than the instance
			// passed to createPanel.
			op.setObject(op.getPanelContext().getObject());
			// Pressing the operation form's OK button is the only step here that puts the
			// operation into the set's list.
			op.getBVAbyClass(PanelContext.OKButton.class).actionPerformed(null);
		}
		form.getBVAbyClass(OkWithSaveStandartCulture.class).actionPerformed(null);

		StandardOperationsCulture[] saved = ((StandardOperationsCultureWSProxy) CurrentProxyFactory.getProxy(StandardOperationsCulture.class))
				.getList(InitializedVariable.context, new StandardOperationsCultureSearchCriteria()).getObjList();
		assertEquals(1, saved.length);
		// The set is read through editItems, and the checks below use what it returns: two
		// operations, each pointing at the saved set's id.
		StandardOperationsCulture stored = sets.editItems(saved[0]);
		assertEquals(2, stored.getOperations().length);
		for (AgriculturePlants2OperationsLink l : stored.getOperations())
			assertEquals(stored.getId(), l.getStandardOperationsCulture_id());
	}
}
