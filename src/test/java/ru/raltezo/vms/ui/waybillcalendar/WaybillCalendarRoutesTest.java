/*
 * Saves three routes, builds a holiday form and triggers the routes viewer's AdderRoute, which
 * opens a route picker panel. Choosing all three rows there and running OKSelectedRoute fills the
 * holiday's routes. Selecting the first and third rows in the form and running RemoverRoute then
 * leaves only route "2".
 */
package ru.raltezo.vms.ui.waybillcalendar;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.WaybillCalendar;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.route.OKSelectedRoute;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * "Список праздничных дней": the holiday's routes are picked from the routes list (its chosen rows join those it has)
 * and the rows chosen in its routes tab are removed from it.
 */
public class WaybillCalendarRoutesTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void routesArePickedAndRemoved() throws Exception {
		// The factory is set first because the picker is later looked up from it as the current
		// panel.
		InitializedVariable.factory = SwingFactory.getInstance();
		RouteWSProxy proxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);
		for (String num : new String[] { "1", "2", "3" }) {
			Route r = new Route();
			r.setNum(num);
			r.setName("Маршрут " + num);
			proxy.save(InitializedVariable.context, r);
		}
		WaybillCalendar holiday = new WaybillCalendar();
		holiday.setCalDate(new Date());
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, WaybillCalendar.class, holiday, new ViewerContext(), "");
		form.setObject(holiday);
		// Actions for adding and removing routes are taken from this viewer, and its selection is
		// what RemoverRoute acts on.
		ListViewer<?> routes = (ListViewer<?>) form.getPresentatorForName("routes").getViewer();

		for (BeanViewerAction<ViewerContext> a : routes.getActions())
			if (a instanceof AdderRoute)
				a.actionPerformed(null);
		// Drains the Swing event queue so the panel opened by the adder is current before it is
		// looked up.
		SwingUtilities.invokeAndWait(() -> {});
		BeanPanel<?> picker = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		ListViewer<?> items = (ListViewer<?>) picker.getPresentatorForName("items").getViewer();
		Forms.select(items, 0, 1, 2); // the routes list loads on a thread of its own
		for (BeanViewerAction<PanelContext> a : picker.getActions())
			if (a instanceof OKSelectedRoute)
				a.actionPerformed(null);
		// The count is read from holiday after updateMainObject, so it reflects what the form
		// holds.
		form.updateMainObject();
		assertEquals(3, holiday.getRoutes().length);

		// Rows 0 and 2, routes "1" and "3" in save order, are removed, which leaves "2"; the
		// change shows in holiday without another update.
		Forms.select(routes, 0, 2);
		for (BeanViewerAction<ViewerContext> a : routes.getActions())
			if (a instanceof RemoverRoute)
				a.actionPerformed(null);
		assertEquals(1, holiday.getRoutes().length);
		assertEquals("2", holiday.getRoutes()[0].getNum());
	}
}
