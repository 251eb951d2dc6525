/*
 * Drives CuratorList's page through its Swing panel: open runs a list action and picks up the form
 * panel it brings up, and save fills that form's curator, checks it with Forms.checked and presses
 * OkWithSave only when the form is valid. The test adds two curators out of tab-number order and
 * tries a third without a surname. It then reloads the list to check the count and order, and
 * edits the second row through the Editor action. InitializedVariable.factory must be set to the
 * SwingFactory before any action runs, because open reads the current panel from it.
 */
package ru.raltezo.vms.ui.curator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.Curator;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * "Список кураторов": Добавить and Редактировать open the curator's form focused on its tab number;
 * the form is not valid without a name; the list comes sorted by tab number.
 */
public class CuratorListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * The button gets the list's viewer context before firing; the empty invokeAndWait waits for
	 * whatever the action queued on the Swing event thread, so getCurrentPanel returns the form it
	 * opened.
	 */
	private static BeanPanel<?> open(BeanViewerAction<ViewerContext> button, ListViewer<?> list) throws Exception {
		button.setContext(list.getViewerContext());
		button.actionPerformed(null);
		SwingUtilities.invokeAndWait(() -> {});
		return (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
	}

	/** Fills the form and presses its OK, if the form lets it. */
	private static void save(BeanPanel<?> form, String tabNum, String fam) throws Exception {
		// The fields are set and the form refreshed on the event thread, where Swing components
		// are to be changed.
		SwingUtilities.invokeAndWait(() -> {
			((Curator) form.getObject()).setTabNum(tabNum);
			((Curator) form.getObject()).setFam(fam);
			form.updateUI();
		});
		// The check runs between the two invokeAndWait blocks; when it fails, no OK is pressed and
		// nothing is saved.
		boolean valid = Forms.checked(form);
		SwingUtilities.invokeAndWait(() -> {
			if (valid) {
				OkWithSave ok = new OkWithSave();
				ok.setContext(form.getPanelContext());
				ok.actionPerformed(null);
			}
		});
	}

	@Test
	public void addedAndEditedCuratorsAreListedByTabNumber() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		CuratorList curators = new CuratorList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, CuratorList.class, curators, new ViewerContext(), "");
		page.setObject(curators);
		ListViewer<?> list = (ListViewer<?>) page.getPresentatorForName("items").getViewer();

		save(open(new CuratorList.Adder(), list), "102", "Петров П.П.");
		save(open(new CuratorList.Adder(), list), "101", "Иванов И.И.");
		BeanPanel<?> form = open(new CuratorList.Adder(), list);
		// With no surname the form must fail validation, so this third curator is never saved and
		// the list keeps two rows.
		save(form, "103", null);
		assertFalse(form.isValidate());

		// A new CuratorList reloads from the services; the curator with tab number 101 was added
		// second but comes first, which shows the sort.
		page.setObject(curators = new CuratorList());
		assertEquals(2, curators.getItems().size());
		assertEquals("101", curators.getItems().get(0).getTabNum());
		// Row 1 is the curator with tab number 102; the Editor saves the new surname on it, and
		// the second row of a fresh list confirms it.
		Forms.select(list, 1);
		save(open(new CuratorList.Editor(), list), "102", "Петров Петр");
		Curator edited = new CuratorList().getItems().get(1);
		assertEquals("Петров Петр", edited.getFam());
	}
}
