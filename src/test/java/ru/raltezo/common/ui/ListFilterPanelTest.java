/*
 * Loads an ObjectUIList of UserUI and builds a ManagerBeanPanel for UserSearchCriteria with
 * ExtractorSearchCrteria as its extractor. The test checks the panel's row order and binds it to
 * the criteria that the extractor takes from the list. A value entered in the "name" row then goes
 * through updateMainObject and compromateAllData before the list's size is checked.
 */
package ru.raltezo.common.ui;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.stream.Collectors;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.ManagerBeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.ws.objects.core.UserSearchCriteria;
import ru.branerix.ws.objects.core.UserUI;
import ru.raltezo.common.ui.list.ObjectUIList;
import standin.services.StandInSession;

/**
 * A list's "Фильтр" panel as the framework builds it: the fields its criteria definition marks for the manager
 * panel, written into the list's own criteria, which the list then loads with.
 */
public class ListFilterPanelTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void filterPanelNarrowsTheUsersList() {
		// The session holds three users before any filter is set.
		ObjectUIList<UserUI> users = new ObjectUIList<UserUI>(UserUI.class, "");
		assertEquals(3, users.size());
		ManagerBeanPanel<JComponent> filter = new ManagerBeanPanel<JComponent>(UserSearchCriteria.class,
				UserSearchCriteria.class, null, null, SwingFactory.getInstance(), "sc", "");
		filter.setExtractor(new ExtractorSearchCrteria());
		assertEquals(Arrays.asList("quickSearch", "name", "lastName"),
				filter.getRows().stream().map(FieldPresentation::getProperty).collect(Collectors.toList()));

		// Row 1 is "name" by the order asserted above.
		filter.setObject(filter.getExtractor().extract(users, UserSearchCriteria.class));
		filter.getRows().get(1).getViewer().setValue("petr");
		// updateMainObject copies the viewer's value into the criteria before compromateAllData
		// reloads the list.
		filter.updateMainObject();
		users.compromateAllData();
		assertEquals(1, users.size());
		// "petr" matches only "petrov", so the name filter matches part of a name.
		assertEquals("petrov", users.get(0).getName());

		// A value matching no user leaves the list empty rather than unfiltered.
		filter.getRows().get(1).getViewer().setValue("zzz");
		filter.updateMainObject();
		users.compromateAllData();
		assertEquals(0, users.size());
	}
}
