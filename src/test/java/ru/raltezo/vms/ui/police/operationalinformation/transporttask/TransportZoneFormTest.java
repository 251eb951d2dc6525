/*
 * Saves a car and a watch area, then saves a warrant on the car and reads its UI row to get the
 * transport id the zone form is opened with. It builds the zone form, marks its events list as
 * ADD, creates an event that runs from now until the same time tomorrow, opens it in the
 * policeZone view, sets the zone and fires SaveTransportZone. It checks that exactly one
 * transport-to-area link and one zone event are stored, and that the event's seventh value holds
 * the area id. Reopening then checks that the zone is restored, and resaving with shifted start
 * dates checks which events the list shows for today.
 */
package ru.raltezo.vms.ui.police.operationalinformation.transporttask;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.List;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.PoliceWarrantUIWSProxy;
import ru.branerix.client.soap.proxy.vms.Transport2WatchAreaLinkWSProxy;
import ru.branerix.ws.objects.events.entities.Event2Transport;
import ru.branerix.ws.objects.events.entities.ext.Event2TransportExt;
import ru.branerix.ws.objects.police.PoliceWarrantSearchCriteria;
import ru.branerix.ws.objects.police.entities.PoliceWarrant;
import ru.branerix.ws.objects.police.entities.PoliceWarrantUI;
import ru.branerix.ws.objects.vms.Transport2WatchAreaLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2WatchAreaLink;
import ru.branerix.ws.objects.vms.entities.WatchArea;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;

/**
 * "Нахождение в зонах" (LinkZone) of a warrant's vehicle: its "Список зон" adder opens the zone event's form (Event2TransportExt,
 * view policeZone), whose OK saves the event with the vehicle's link to the watch area over the event's period.
 */
public class TransportZoneFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Saves through the universal proxy with the session's context and casts the result back to
	 * the argument's type; the raw casts need the suppressions.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	static <T> T save(T o) {
		return (T) ((UniversalProxy) CurrentProxyFactory.getProxy(o.getClass()))._universalSave(InitializedVariable.context, o);
	}

	@Test
	public void zoneEventIsSavedWithItsWatchAreaLink() throws Exception {
		Transport car = new Transport();
		car.setGarageNum("77");
		car.setRegNum("О077ОО76");
		car = save(car);
		WatchArea area = new WatchArea();
		area.setName("Центральный район");
		area = save(area);

		// opened from the car's warrant in "Управление нарядами" (LinkZone): for the transport of the warrant's row
		PoliceWarrant warrant = new PoliceWarrant();
		warrant.setNum("12");
		warrant.setTransport(car);
		PoliceWarrantSearchCriteria wsc = new PoliceWarrantSearchCriteria();
		// The warrant is saved only to get its id; the UI row's transport id is what the form is
		// opened with.
		wsc.setIdList(new Long[] { save(warrant).getId() });
		PoliceWarrantUI row = ((PoliceWarrantUIWSProxy) CurrentProxyFactory.getProxy(PoliceWarrantUI.class)).getList(InitializedVariable.context, wsc).getObjList()[0];
		TransportZoneForm zones = new TransportZoneForm(row.getTransportId());
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, TransportZoneForm.class, zones, new ViewerContext(), "");
		page.setObject(zones);
		ViewerContext list = ((ListViewer<?>) page.getPresentatorForName("events").getViewer()).getViewerContext();
		list.setActionID(ActionID.ADD);
		Event2TransportExt event = zones.createEvents();
		event.setStartDate(new Date());
		// 86400000 ms is one day, so the event's period lasts 24 hours from now.
		event.setFinishDate(new Date(System.currentTimeMillis() + 86400000L));
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, Event2TransportExt.class, event, list, "policeZone");
		form.getPanelContext().setParentContext(list);
		form.setObject(event);
		// The zone is set through the form's viewer, not on the event directly.
		form.getPresentatorForName("zone").getViewer().setValue(area);
		// Every SaveTransportZone among the form's actions is fired with a null event.
		for (Object action : form.getActions())
			if (action instanceof SaveTransportZone)
				((SaveTransportZone) action).actionPerformed(null);

		Object[] links = ((Transport2WatchAreaLinkWSProxy) CurrentProxyFactory.getProxy(Transport2WatchAreaLink.class)).getList(InitializedVariable.context, new Transport2WatchAreaLinkSearchCriteria()).getObjList();
		assertEquals(1, links.length);
		assertEquals(area.getId(), ((Transport2WatchAreaLink) links[0]).getArea().getId());
		assertEquals(car.getId(), ((Transport2WatchAreaLink) links[0]).getTransport().getId());
		Object[] events = ((UniversalListProxy) CurrentProxyFactory.getProxy(Event2Transport.class))._universalLoadList(InitializedVariable.context, new ru.branerix.ws.objects.events.Event2TransportSearchCriteria()).getObjList();
		assertEquals(1, events.length);
		// Index 6 is the seventh value, and it holds the area id as text.
		assertEquals(String.valueOf(area.getId()), ((Event2Transport) events[0]).getValues()[6].getValueParam());

		// reopened: the row of "Список зон" and its form keep the zone (the seventh value of the seed's template)
		Event2TransportExt reopened = new TransportZoneForm(car.getId()).getEvents().get(0);
		assertEquals(area.getId(), reopened.getZone().getId());
		// editEvents is called on the first form and returns a form object whose zone is the area
		// loaded with its name.
		assertEquals("Центральный район", zones.editEvents(reopened).getZone().getName());

		// "Список зон" of today: the event begun yesterday, not one that starts tomorrow (startDate, the period's beginning)
		reopened.setStartDate(new Date(System.currentTimeMillis() - 86400000L));
		save(reopened);
		Event2TransportExt later = zones.createEvents();
		later.setStartDate(new Date(System.currentTimeMillis() + 86400000L));
		save(later);
		List<Event2TransportExt> today = new TransportZoneForm(car.getId()).getEvents();
		assertEquals(1, today.size());
		assertEquals(reopened.getId(), today.get(0).getId());
	}
}
