/*
 * Drives the object extensions list through its Swing forms. A helper builds an entry form under
 * the list's context, fills in the type and SQL, and presses OkSaveAdvancedEntry only if
 * Forms.checked passes. The test first puts the list context into ADD mode. It then expects an
 * entry without a type to fail validation and two complete entries to be added. Finally the list's
 * "sc" quick-search panel must narrow the items to the one whose type matches the text typed.
 */
package ru.raltezo.vms.ui.advancedentry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.ui.buttons.SearchButton;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.ManagerBeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.AdvancedSearchEntry;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * The object extensions list: its form is not valid without a type; OkSaveAdvancedEntry saves two entries, the list
 * shows them, and its "Фильтр" quick search (the admin proxy's criteria) narrows it to one.
 */
public class AdvancedSearchEntryListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Returns the form so the caller can read its validation state; the OK action runs only when
	 * the form's checks pass, so an invalid entry never reaches the save.
	 */
	private static BeanPanel<JComponent> save(ViewerContext listContext, String type, String sql) throws Exception {
		AdvancedSearchEntry entry = new AdvancedSearchEntry();
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, AdvancedSearchEntry.class, entry, listContext, "");
		// The form's context is chained to the list context, which carries the ADD action id set
		// by the test.
		form.getPanelContext().setParentContext(listContext);
		entry.setType(type);
		entry.setSql(sql);
		// The fields are set on the entry before it is handed to the form again, and updateUI then
		// refreshes the viewers from it.
		form.setObject(entry);
		form.updateUI();
		OkSaveAdvancedEntry ok = new OkSaveAdvancedEntry();
		ok.setContext(form.getPanelContext());
		if (Forms.checked(form))
			ok.actionPerformed(null);
		return form;
	}

	@Test
	public void addTwoFilterOneAndRefuseNoType() throws Exception {
		AdvancedSearchEntryList entries = new AdvancedSearchEntryList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, AdvancedSearchEntryList.class, entries, new ViewerContext(), "");
		page.setObject(entries);
		// The "items" viewer's context is the one every entry form and the search button are
		// attached to.
		ListViewer<?> list = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		ViewerContext listContext = list.getViewerContext();

		listContext.setActionID(ActionID.ADD);
		// With a null type the form must be invalid, so nothing is added here; the count of two
		// below comes only from the next two saves.
		assertFalse(save(listContext, null, "select id from building").isValidate());
		save(listContext, "building", "select id, name as _value from building");
		save(listContext, "transport_with_device", "select t.id, t.garage_num as _value from transport t join device d on d.transport_id = t.id");
		assertEquals(2, entries.getItems().size());

		ManagerBeanPanel<?> filter = list.getManagerBeanPanelForName("sc");
		// The first row of the filter panel gets "transport"; of the two saved types only the
		// second contains it, so the search leaves one item.
		filter.getRows().get(0).getViewer().setValue("transport");
		SearchButton search = new SearchButton();
		search.setContext(listContext);
		search.actionPerformed(null);
		assertEquals(1, entries.getItems().size());
		assertEquals("transport_with_device", entries.getItems().get(0).getType());
	}
}
