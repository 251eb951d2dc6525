package ru.raltezo.vms.ui.personnel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.PersonnelSearchCriteria;
import ru.branerix.ws.objects.vms.Professions2PersonnelLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.PersonnelExt;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.common.ui.list.ObjectUIList;
import standin.services.StandInSession;

/** Personnel: the form's OK saves two people (one with a tab number the filter finds) and an edited one, the editor attaches the person's professions, the remover deletes. */
public class PersonnelListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * The surname is set on the object before setObject, so the form holds the new value when OK
	 * is pressed; the form is returned so a caller can check its fields.
	 */
	private static BeanPanel<JComponent> save(ViewerContext listContext, PersonnelExt person, String fam) {
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, PersonnelExt.class, person, listContext, "");
		form.getPanelContext().setParentContext(listContext);
		person.setFam(fam);
		form.setObject(person);
		OkWithSave ok = new OkWithSave();
		ok.setContext(form.getPanelContext());
		// A null event is passed, since the action is driven directly and not through a clicked
		// button.
		ok.actionPerformed(null);
		return form;
	}

	@Test
	public void addEditRemove() {
		PersonnelList personnel = new PersonnelList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, PersonnelList.class, personnel, new ViewerContext(), "");
		page.setObject(personnel);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		// ADD stays set on this shared context for both new people until it is switched to EDIT
		// below.
		listContext.setActionID(ActionID.ADD);
		PersonnelExt ivanov = personnel.createItems();
		ivanov.setTabNum("777");
		// Tab number 777 is the value the filter selects later; the assertion checks that the
		// saved form has a tabNum field.
		assertNotNull(save(listContext, ivanov, "Иванов И.И.").getPresentatorForName("tabNum"));
		save(listContext, personnel.createItems(), "Петров П.П.");
		assertEquals(2, personnel.getItems().size());
		PersonnelSearchCriteria filter = (PersonnelSearchCriteria) ((ObjectUIList<?>) personnel.getItems()).getSearchCriteria();
		// With the filter at 777 only Ivanov matches, so after the refresh the size drops from 2
		// to 1 and get(0) is him.
		filter.setTabNum("777");
		((ObjectUIList<?>) personnel.getItems()).compromateAllData();
		assertEquals("Иванов И.И.", personnel.getItems().get(0).getFam());
		assertEquals(1, personnel.getItems().size());
		// Clearing the tab number and refreshing again brings both people back, so index 1 below
		// is the second one saved.
		filter.setTabNum(null);
		((ObjectUIList<?>) personnel.getItems()).compromateAllData();

		// The criteria of the edited person's link list must hold exactly this person's ID and
		// nothing else.
		PersonnelExt petrov = personnel.editItems(personnel.getItems().get(1));
		Professions2PersonnelLinkSearchCriteria sc = (Professions2PersonnelLinkSearchCriteria) ((ObjectUIList<?>) petrov.getLink()).getSearchCriteria();
		assertArrayEquals(new Long[] { petrov.getId() }, sc.getPersonnelIdList());
		// Switched to EDIT so the same save helper updates the stored person.
		listContext.setActionID(ActionID.EDIT);
		save(listContext, petrov, "Петров П.П. мл.");

		// Removing index 0 (Ivanov) and refreshing must leave one item that carries the edited
		// surname.
		personnel.removeItems(personnel.getItems().get(0));
		((ObjectUIList<?>) personnel.getItems()).compromateAllData();
		assertEquals(1, personnel.getItems().size());
		assertEquals("Петров П.П. мл.", personnel.getItems().get(0).getFam());
	}
}
