package ru.raltezo.vms.ui.police.officers;

import static org.junit.Assert.assertEquals;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.police.entities.ext.OfficerExt;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.common.ui.list.ObjectUIList;
import standin.services.StandInSession;

/**
 * Police officers: the form's OK saves two officers, the editor splits a stored full name back into its parts (two or
 * three words), the remover deletes.
 */
public class OfficerListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Returns nothing, unlike the personnel helper; the full name is set before setObject so the
	 * form holds it when OK is pressed.
	 */
	private static void save(ViewerContext listContext, OfficerExt officer, String fullName) {
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, OfficerExt.class, officer, listContext, "");
		form.getPanelContext().setParentContext(listContext);
		officer.setFullName(fullName);
		form.setObject(officer);
		OkWithSave ok = new OkWithSave();
		ok.setContext(form.getPanelContext());
		ok.actionPerformed(null);
	}

	@Test
	public void addEditRemove() {
		OfficerList officers = new OfficerList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, OfficerList.class, officers, new ViewerContext(), "");
		page.setObject(officers);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		listContext.setActionID(ActionID.ADD);
		// Three words give last, first and middle name; the second officer has two words, so no
		// middle name is asserted for him.
		save(listContext, new OfficerExt(), "Кузнецова Анна Ивановна");
		save(listContext, new OfficerExt(), "Сидоров Петр");
		assertEquals(2, officers.getItems().size());

		// The first item is the three-word officer, so editItems must give back all three parts.
		OfficerExt anna = officers.editItems(officers.getItems().get(0));
		assertEquals("Кузнецова", anna.getLastName());
		assertEquals("Анна", anna.getFirstName());
		assertEquals("Ивановна", anna.getMidleName());
		OfficerExt petr = officers.editItems(officers.getItems().get(1));
		assertEquals("Сидоров", petr.getLastName());
		assertEquals("Петр", petr.getFirstName());

		// anna is the object editItems returned, not the list item itself; removing it must still
		// shrink the list from 2 to 1.
		officers.removeItems(anna);
		((ObjectUIList<?>) officers.getItems()).compromateAllData();
		assertEquals(1, officers.getItems().size());
	}
}
