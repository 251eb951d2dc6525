/*
 * Checks the form of waybills for dangerous goods. One test opens the form's route picker and
 * reads the routes that the opened list offers. The other fills a new waybill's fields through
 * their viewers and presses OK. It then reads the saved waybills and the events of the saved
 * parking template back through the proxies.
 */
package ru.raltezo.vms.ui.waybilldanger;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.Event2TransportWSProxy;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.client.soap.proxy.vms.WayBillDangerWSProxy;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.events.Event2TransportSearchCriteria;
import ru.branerix.ws.objects.events.entities.Event2Transport;
import ru.branerix.ws.objects.events.entities.EventTemplate;
import ru.branerix.ws.objects.vms.WayBillDangerSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.WayBillDanger;
import ru.branerix.ws.objects.vms.entities.ext.WayBillDangerExt;
import ru.branerix.ws.objects.vms.ext.RouteUIExt;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.vms.ui.Messages;
import ru.raltezo.vms.ui.route.RouteList;
import ru.raltezo.vms.ui.waybill.OkSaveWayBill;
import standin.services.StandInSession;

/**
 * "Путевые листы для ОГ": the route of a waybill is picked only among the routes agreed for dangerous goods; a new
 * waybill's parking event names it.
 */
public class WayBillDangerFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void routePickerListsOnlyAgreedRoutes() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		RouteWSProxy proxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);
		// Two routes, with coordination 0 and 1; only "ОГ-1", with coordination 1, should be
		// offered.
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
		SwingUtilities.invokeAndWait(() -> {});
		// The current panel's object is read as a RouteList, and its items are the routes offered.
		List<RouteUIExt> offered = ((RouteList) ((BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("")).getObject()).getItems();
		assertEquals(1, offered.size());
		assertEquals("ОГ-1", offered.get(0).getNum());
	}

	/**
	 * Saves through the proxy for the object's own class and returns the saved copy.
	 */
	private static Object save(Object o) {
		return ManagerBD.universalSave(CurrentProxyFactory.getProxy(o.getClass()), o);
	}

	/** A new waybill saved with its vehicle, route and period: its parking event names the saved waybill. */
	@Test
	public void parkingEventOfANewWaybillNamesIt() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		EventTemplate parking = new EventTemplate();
		parking.setDescription("Превышение времени на парковке");
		// The template gets five variables, p1 to p5 with order numbers 1 to 5; the check reads
		// the fifth value, at index 4.
		IntegrationTuningVar[] vars = new IntegrationTuningVar[5];
		for (int i = 0; i < vars.length; i++) {
			vars[i] = new IntegrationTuningVar();
			vars[i].setNpp(i + 1);
			vars[i].setVarname("p" + (i + 1));
		}
		parking.setListVar(vars);
		parking = (EventTemplate) save(parking);
		Transport t = new Transport();
		t.setRegNum("О001ОГ76");
		t = (Transport) save(t);
		Route r = new Route();
		r.setNum("ОГ-5");
		r = (Route) save(r);

		WayBillDangerExt w = new WayBillDangerExt();
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, WayBillDangerExt.class, w, new ViewerContext(), "");
		form.setObject(w);
		// Each field is set through its viewer, as typed on the form, before OK.
		form.getPresentatorForName("waybillNum").getViewer().setValue("ОГ-1");
		form.getPresentatorForName("waybillDate").getViewer().setValue(new Date());
		form.getPresentatorForName("transport").getViewer().setValue(t);
		form.getPresentatorForName("route").getViewer().setValue(r);
		form.getPresentatorForName("startAt").getViewer().setValue(new Date(System.currentTimeMillis() - 3600000L));
		form.getPresentatorForName("endAt").getViewer().setValue(new Date());
		Messages.closing(() -> form.getBVAbyClass(OkSaveWayBill.class).actionPerformed(null));

		// Exactly one saved waybill, listed with empty criteria.
		Object[] saved = ((WayBillDangerWSProxy) CurrentProxyFactory.getProxy(WayBillDanger.class)).getList(InitializedVariable.context, new WayBillDangerSearchCriteria()).getObjList();
		assertEquals(1, saved.length);
		Event2TransportSearchCriteria sc = new Event2TransportSearchCriteria();
		sc.setEventTemplateIdList(new Long[] { parking.getId() });
		Object[] events = ((Event2TransportWSProxy) CurrentProxyFactory.getProxy(Event2Transport.class)).getList(InitializedVariable.context, sc).getObjList();
		assertEquals(1, events.length);
		// Only the events of the saved template are listed; the single event's fifth value must
		// equal the saved waybill's id as text.
		assertEquals(String.valueOf(((WayBillDanger) saved[0]).getId()), ((Event2Transport) events[0]).getValues()[4].getValueParam());
	}
}
