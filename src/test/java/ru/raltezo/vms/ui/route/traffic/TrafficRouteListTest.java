/*
 * Adds, edits and removes traffic routes through TrafficRouteList, saving each route form with
 * OkSaveTrafficRoute, and checks the weekday text a weekly route gets. The list context is set to
 * ADD for the two new routes and to EDIT for the change, and every form is built with that list
 * context as its parent. The removal is checked against the proxy's list, not the page's items.
 */
package ru.raltezo.vms.ui.route.traffic;

import static org.junit.Assert.assertEquals;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.TrafficRouteSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.TrafficRouteExt;
import standin.services.StandInSession;

/**
 * Traffic routes: ticking weekdays in the form writes their names into numbersDays, OkSaveTrafficRoute saves two routes
 * and an edit, removeItems deletes one.
 */
public class TrafficRouteListTest {

	/**
	 * JUnit applies this rule once around the whole class rather than renewing it for each test.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Builds the route form under the list context and refreshes it, so its viewers show the route
	 * before any action runs.
	 */
	private static BeanPanel<JComponent> form(ViewerContext listContext, TrafficRouteExt route) {
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, TrafficRouteExt.class, route, listContext, "");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(route);
		form.updateUI();
		return form;
	}

	/**
	 * Runs a new OkSaveTrafficRoute on the form's panel context.
	 */
	private static void ok(BeanPanel<JComponent> form) {
		OkSaveTrafficRoute ok = new OkSaveTrafficRoute();
		ok.setContext(form.getPanelContext());
		ok.actionPerformed(null);
	}

	@Test
	public void weekdaysAddEditRemove() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		TrafficRouteList routes = new TrafficRouteList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, TrafficRouteList.class, routes, new ViewerContext(), "");
		page.setObject(routes);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		listContext.setActionID(ActionID.ADD);

		TrafficRouteExt weekly = new TrafficRouteExt();
		weekly.setName("Школьный 1");
		// Periodicity 2 with W1 and W3 set: the weekday text built below is "Пн,Ср", the names of
		// days 1 and 3.
		weekly.setPeriodicity(2);
		weekly.setW1(1);
		weekly.setW3(1);
		BeanPanel<JComponent> form = form(listContext, weekly);
		// ChangeDayOfWeek is given a new context whose parent is the form's panel context; the
		// weekday text then appears on the route edited in that form.
		ViewerContext day = new ViewerContext();
		day.setParentContext(form.getPanelContext());
		ChangeDayOfWeek.changeDayOfWeek(day);
		assertEquals("Пн,Ср", weekly.getNumbersDays());
		ok(form);
		TrafficRouteExt daily = new TrafficRouteExt();
		daily.setName("Экспресс");
		// Periodicity 1, with no weekday set.
		daily.setPeriodicity(1);
		ok(form(listContext, daily));
		assertEquals(2, routes.getItems().size());

		listContext.setActionID(ActionID.EDIT);
		// The edit goes through editItems, and the renamed route is read back through editItems at
		// the same index.
		TrafficRouteExt edited = routes.editItems(routes.getItems().get(1));
		edited.setName("Экспресс 2");
		ok(form(listContext, edited));
		assertEquals("Экспресс 2", routes.editItems(routes.getItems().get(1)).getName());

		routes.removeItems(routes.getItems().get(0));
		// The routes are counted through the proxy, so the deletion is checked in storage rather
		// than in the page's list.
		assertEquals(1, routes.proxy.getList(InitializedVariable.context, new TrafficRouteSearchCriteria()).getObjList().length);
	}
}
