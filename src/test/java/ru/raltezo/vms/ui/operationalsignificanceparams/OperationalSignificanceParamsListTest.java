/*
 * Puts the parameters list in a Swing panel and saves parameter objects through forms under the
 * items viewer's context, each with an event list built from names, pressing the parameters' save
 * OK. The context action is ADD for the two new objects and EDIT for the edited one, so the same
 * helper serves both cases. Later checks read the stored event names back as an array, as editor
 * events, and as one comma-joined identifier.
 */
package ru.raltezo.vms.ui.operationalsignificanceparams;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.OperationalSignificanceEmergancyEvent;
import ru.branerix.ws.objects.vms.entities.ext.OperationalSignificanceParamsExt;
import ru.raltezo.common.ui.list.ObjectUIList;
import standin.services.StandInSession;

/**
 * Operational significance parameters: the form's OK stores the events of the list as the parameters' event names, the
 * editor gives them back as a list in the same order, the remover deletes.
 */
public class OperationalSignificanceParamsListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Replaces any events the object had with new ones in the given order; with no names the list
	 * is empty.
	 */
	private static void save(ViewerContext listContext, OperationalSignificanceParamsExt params, String... events) {
		params.setEvents(new ArrayList<>());
		for (String name : events) {
			OperationalSignificanceEmergancyEvent e = new OperationalSignificanceEmergancyEvent();
			e.setEvent(name);
			params.getEvents().add(e);
		}
		// The form is created for the filled object, given the list context as parent, and set
		// again before OK.
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, OperationalSignificanceParamsExt.class, params, listContext, "");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(params);
		OkSaveOperationalSignificanceParams ok = new OkSaveOperationalSignificanceParams();
		ok.setContext(form.getPanelContext());
		ok.actionPerformed(null);
	}

	@Test
	public void eventsAreStoredAndEditedInOrder() throws Exception {
		OperationalSignificanceParamsList list = new OperationalSignificanceParamsList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, OperationalSignificanceParamsList.class, list, new ViewerContext(), "");
		page.setObject(list);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		listContext.setActionID(ActionID.ADD);
		// Two events for the first object, one for the second.
		save(listContext, new OperationalSignificanceParamsExt(), "Пожар", "Наводнение");
		save(listContext, new OperationalSignificanceParamsExt(), "Гололед");
		assertEquals(2, list.getItems().size());
		// The first row keeps both names in the given order.
		assertArrayEquals(new String[] { "Пожар", "Наводнение" }, list.getItems().get(0).getEmergancyEvents());

		// The editor returns the full object for the second row, with its events as a list.
		OperationalSignificanceParamsExt edited = list.editItems(list.getItems().get(1));
		assertEquals("Гололед", edited.getEvents().get(0).getEvent());
		// Switched to EDIT so the save updates instead of adding; the count of one after removal
		// relies on this.
		listContext.setActionID(ActionID.EDIT);
		// The edited object gets two events: the old one and a new one.
		save(listContext, edited, "Гололед", "Снегопад");

		list.removeItems(list.getItems().get(0));
		((ObjectUIList<?>) list.getItems()).compromateAllData();
		assertEquals(1, list.getItems().size());
		// The identifier joins the event names with a comma and a space, in their order.
		assertEquals("Гололед, Снегопад", list.getItems().get(0).getIdentifierOperationalSignificanceParams());
	}
}
