/*
 * Opens the sown area list page, makes a new area from the list and opens its form under the list
 * viewer's context in ADD mode. The adder action on the form's "link" list runs twice. Each run
 * leaves a link form as the factory's current panel, and that form's OK with save is then pressed.
 * The area is read back through editItems and has to hold both links.
 */
package ru.raltezo.vms.ui.sownarea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
import ru.branerix.ws.objects.vms.entities.SownArea2AgriculturePlantsLink;
import ru.branerix.ws.objects.vms.entities.ext.SownAreaExt;
import ru.raltezo.vms.ui.Forms;
import standin.services.StandInSession;

/**
 * "Посевные площади": the crops list of a new area's form first saves the area, then adds its crop links (the link
 * form's OK), which the area lists when edited again.
 */
public class SownAreaLinksTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test(timeout = 60000)
	public void aNewAreaIsSavedAndGetsItsCrops() throws Exception {
		// The link forms are read back through the global factory's getCurrentPanel, so the
		// factory is set before anything opens.
		InitializedVariable.factory = SwingFactory.getInstance();
		SownAreaList areas = new SownAreaList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, SownAreaList.class, areas, new ViewerContext(), "");
		page.setObject(areas);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		listContext.setActionID(ActionID.ADD);
		SownAreaExt area = areas.createItems();
		area.setName("Поле у реки");
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, SownAreaExt.class, area, listContext, "");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(area);
		form.updateUI();
		Forms.checked(form); // the form's checks have ended before the user presses a button
		ListViewer<?> crops = (ListViewer<?>) form.getPresentatorForName("link").getViewer();
		AdderSownArea2AgriculturePlantsLink adder = (AdderSownArea2AgriculturePlantsLink) crops.getActions().stream()
				.filter(a -> a instanceof AdderSownArea2AgriculturePlantsLink).findFirst().get();
		for (int i = 0; i < 2; i++) {
			adder.actionPerformed(null);
			BeanPanel<?> linkForm = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
			// A non-null id on both runs shows the area had been saved by the time the adder
			// opened the link form.
			assertNotNull(((SownArea2AgriculturePlantsLink) linkForm.getObject()).getSownArea().getId());
			linkForm.getBVAbyClass(OkWithSave.class).actionPerformed(null);
		}
		// The area is taken from the form, where the saves left it, and its name has to survive
		// them.
		SownAreaExt saved = (SownAreaExt) form.getObject();
		assertEquals("Поле у реки", saved.getName());
		// editItems gives the area for editing, and its link list counts the two links added
		// above.
		assertEquals(2, areas.editItems(saved).getLink().size());
	}
}
