package ru.raltezo.vms.ui.waybilldanger;

import static org.junit.Assert.assertEquals;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.ext.WayBillDangerExt;
import ru.branerix.ws.objects.vms.ext.RouteUIExt;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.route.RouteList;
import standin.services.StandInSession;

/**
 * "Путевые листы для ОГ": the route of a waybill is picked only among the routes agreed for dangerous goods.
 */
public class WayBillDangerFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void routePickerListsOnlyAgreedRoutes() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		RouteWSProxy proxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);
		// Two routes: "ОГ-0" with coordination 0 and "ОГ-1" with coordination 1; only the second
		// should be offered.
		for (int agreed = 0; agreed < 2; agreed++) {
			Route r = new Route();
			r.setNum("ОГ-" + agreed);
			r.setCoordination(agreed);
			proxy.save(InitializedVariable.context, r);
		}
		WayBillDangerExt w = new WayBillDangerExt();
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, WayBillDangerExt.class, w, new ViewerContext(), "");
		form.setObject(w);
		((RouteDangerViewer<?>) form.getPresentatorForName("route").getViewer()).buttonActionPerfomed();
		// Waits for the event thread so the route picker has opened.
		SwingUtilities.invokeAndWait(() -> {});
		// The picker's object is a RouteList, and its items are the routes offered.
		List<RouteUIExt> offered = ((RouteList) ((BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("")).getObject()).getItems();
		assertEquals(1, offered.size());
		assertEquals("ОГ-1", offered.get(0).getNum());
	}
}
