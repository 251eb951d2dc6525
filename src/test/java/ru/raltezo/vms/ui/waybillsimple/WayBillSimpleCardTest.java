/*
 * Drives the simplified waybill's Swing form as a user would and checks what it saves or shows.
 * Each test saves its records through the universal proxy save, then sets field values through the
 * form's viewers and fires the form's actions. The recalc helper swaps the global UI factory so
 * that messages are recorded and questions are answered, and it puts the old factory back
 * afterwards.
 */
package ru.raltezo.vms.ui.waybillsimple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.dialog.CommonMessage;
import ru.branerix.beanviewer.dialog.QuestionMessage;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.Event2TransportWSProxy;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.events.Event2TransportSearchCriteria;
import ru.branerix.ws.objects.events.entities.Event2Transport;
import ru.branerix.ws.objects.events.entities.EventTemplate;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import ru.branerix.ws.objects.vms.entities.ext.WayBillSimpleExt;
import ru.branerix.ws.proxy.UniversalProxy;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.Messages;
import ru.raltezo.vms.ui.waybill.OkSaveWayBill;
import ru.raltezo.vms.ui.waybill.ReCalculatedWaybillSimple;
import standin.services.StandInSession;

/**
 * "Путевые листы (упрощ.)": a date given to a waybill without times gives it the working hours of the day (7 to 18
 * when the work place names none); "Пересчитать" refuses an unsaved waybill and, once asked, counts the vehicle's
 * positions of the waybill's period that left its route's area.
 */
public class WayBillSimpleCardTest {

	/**
	 * Set up once for the whole class rather than once per test.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static <T> T save(T o) {
		// Looks up the proxy for the object's runtime class and returns the saved copy; callers
		// use the returned object because it carries the assigned id.
		return (T) ((UniversalProxy) CurrentProxyFactory.getProxy(o.getClass()))._universalSave(InitializedVariable.context, o);
	}

	/** Presses "Пересчитать" answering yes to its question; the messages it shows. */
	private static List<String> recalc(BeanPanel<?> form) {
		List<String> shown = new ArrayList<>();
		// The factory is a static global that other code reads, so it is saved here and restored
		// in the finally block.
		ru.branerix.beanviewer.core.UIFactory<?> factory = InitializedVariable.factory;
		// Records each message's text and runs the first action of any QuestionMessage, which acts
		// as a yes. Any message that is not a CommonMessage would fail the cast.
		InitializedVariable.factory = new SwingFactory() {
			public void runMessageEx(Object m, BeanViewerAction<?>... actions) {
				shown.add(((CommonMessage) m).getMessage());
				if (m instanceof QuestionMessage)
					actions[0].actionPerformed(null);
			}
		};
		try {
			// Only ReCalculatedWaybillSimple actions are fired; if the form has none, the returned
			// list stays empty.
			for (BeanViewerAction<PanelContext> a : form.getActions())
				if (a instanceof ReCalculatedWaybillSimple)
					a.actionPerformed(null);
		} finally {
			// The factory is restored even if the action throws, so later code does not keep the
			// recording factory.
			InitializedVariable.factory = factory;
		}
		return shown;
	}

	@Test
	public void dateGivesTheHoursAndViolationsAreRecounted() throws Exception {
		Calendar day = Calendar.getInstance();
		// Only the hour is cleared; the same calendar is reused below to time positions on today's
		// date.
		day.set(Calendar.HOUR_OF_DAY, 0);
		WayBillSimpleExt w = new WayBillSimpleExt();
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, WayBillSimpleExt.class, w, new ViewerContext(), "");
		form.setObject(w);
		FieldPresentation<?> date = form.getPresentatorForName("waybillDate");
		date.getViewer().setValue(day.getTime());
		// Setting the value alone fires nothing; this runs the change handlers that fill in begin,
		// end and the start and end times.
		date.getViewer().changeActionAllPerformed(null);
		// The object is read back from the form because the handlers work on the form's object.
		w = (WayBillSimpleExt) form.getObject();
		assertEquals(Integer.valueOf(7), w.getBegin());
		assertEquals(Integer.valueOf(18), w.getEnd());
		assertEquals(7, w.getStartAt().getHours());
		assertEquals(18, w.getEndAt().getHours());

		// The waybill has no id yet, so the first message shown is the refusal.
		assertTrue(recalc(form).get(0).contains("не сохранен"));

		NavigationDevice device = save(new NavigationDevice());
		Transport bus = save(new Transport());
		// The device is linked to the vehicle so that the recount can reach its positions through
		// the waybill's transport.
		Transport2DeviceLink link = new Transport2DeviceLink();
		link.setTransport(bus);
		link.setDevice(device);
		save(link);
		Route route = new Route();
		route.setNum("4");
		// WKT gives x y pairs, so the area covers longitude 37 to 38 and latitude 55 to 56.
		route.setAreaRouteGeom("POLYGON((37 55,38 55,38 56,37 56,37 55))");
		route = save(route);
		// All points are at longitude 37.5. Latitudes 55.5 at 8h and 55.6 at 10h are inside the
		// area. Latitude 57 at 12h is outside and within 7 to 18. Latitude 58 at 20h is outside
		// but after 18. That makes exactly 1 violation.
		for (double[] at : new double[][] { { 8, 55.5 }, { 10, 55.6 }, { 12, 57 }, { 20, 58 } }) {
			NDData p = new NDData();
			p.setDeviceId(device.getId());
			p.setLat(at[1]);
			p.setLon(37.5);
			day.set(Calendar.HOUR_OF_DAY, (int) at[0]);
			p.setCreatedDateTime(day.getTime());
			((NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class)).saveList(InitializedVariable.context, new NDData[] { p });
		}
		w.setWaybillNum("15");
		w.setTransport(bus);
		w.setRoute(route);
		// The form now holds the saved copy with an id, so the recount goes on to its question.
		form.setObject(save(w));
		List<String> shown = recalc(form);
		// Two messages: the confirmation question, then the result.
		assertEquals(2, shown.size());
		assertTrue(shown.get(1), shown.get(1).contains("Найдено 1 новых нарушений"));
	}

	/** A saved waybill moved to another vehicle and saved ("ОК"): its speed event is the new vehicle's only, none is left to the old one. */
	@Test
	public void waybillMovedToAnotherVehicleKeepsOnlyItsEvent() throws Exception {
		// Puts the plain Swing factory in place for the dialogs of the OK action.
		InitializedVariable.factory = SwingFactory.getInstance();
		EventTemplate speed = new EventTemplate();
		speed.setDescription("Превышение скоростного режима");
		// Gives the template four variables, named p1 to p4 and numbered 1 to 4.
		IntegrationTuningVar[] vars = new IntegrationTuningVar[4];
		for (int i = 0; i < vars.length; i++) {
			vars[i] = new IntegrationTuningVar();
			vars[i].setNpp(i + 1);
			vars[i].setVarname("p" + (i + 1));
		}
		speed.setListVar(vars);
		speed = save(speed);
		Transport before = save(new Transport());
		Transport after = save(new Transport());
		Route route = new Route();
		route.setNum("5");
		route = save(route);
		WayBillSimpleExt w = new WayBillSimpleExt();
		w.setWaybillNum("16");
		w.setWaybillDate(new Date());
		w.setTransport(before);
		w.setRoute(route);
		// The waybill period is the hour ending now.
		w.setStartAt(new Date(System.currentTimeMillis() - 3600000L));
		w.setEndAt(new Date());
		// Only the id is copied back, so w keeps the fields set above.
		w.setId(save(w).getId());
		// Creates the speed event while the waybill still belongs to the first vehicle.
		OkSaveWayBill.createEvenTemplate(w, "Превышение скоростного режима");

		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, WayBillSimpleExt.class, w, new ViewerContext(), "");
		form.setObject(w);
		form.getPresentatorForName("transport").getViewer().setValue(after);
		Messages.closing(() -> form.getBVAbyClass(OkSaveWayBill.class).actionPerformed(null));

		Event2TransportSearchCriteria sc = new Event2TransportSearchCriteria();
		sc.setEventTemplateIdList(new Long[] { speed.getId() });
		// The filter is on the template id alone, so events of either vehicle are counted; exactly
		// one must remain, and it must belong to the new vehicle.
		Object[] events = ((Event2TransportWSProxy) CurrentProxyFactory.getProxy(Event2Transport.class)).getList(InitializedVariable.context, sc).getObjList();
		assertEquals(1, events.length);
		assertEquals(after.getId(), ((Event2Transport) events[0]).getTransportId());
	}
}
