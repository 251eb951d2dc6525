/*
 * Builds a road with an area around it, a vehicle linked to a navigation device from two days
 * back, and nine device points today from eight o'clock, then runs the sv action of the road-work
 * summary form. With no road chosen, the action is refused (its message is closed) and items0
 * stays null. With the road set, it yields one row for the vehicle with two stays.
 */
package ru.raltezo.vms.ui.roads.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.Date;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.vms.ui.Messages;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.RoadWA;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import standin.services.StandInSession;

/** Road work done: refused without a road; a vehicle on the road twice today gives one row with its two stays, metres shown as km. */
public class PerformedRoadWorkMainTest {

	/**
	 * Class-level rule: one session and its saved road, vehicle and points are shared.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void summaryListsTheStaysOfAVehicleOnTheRoad() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		RoadWA road = new RoadWA();
		road.setName("Doroga-A");
		road.setRoadgeom("LINESTRING(37.60 55.75,37.65 55.75)");
		// The road returned by buildAreaAroundTheRoad, not the local one, is what the form gets
		// later.
		road = ((RoadWAWSProxy) CurrentProxyFactory.getProxy(RoadWA.class)).buildAreaAroundTheRoad(InitializedVariable.context, road, null);
		Transport t = new Transport();
		t.setGarageNum("T-51");
		t = (Transport) ManagerBD.universalSave(CurrentProxyFactory.getProxy(Transport.class), t);
		NavigationDevice d = new NavigationDevice();
		d.setCode("D-51");
		d = (NavigationDevice) ManagerBD.universalSave(CurrentProxyFactory.getProxy(NavigationDevice.class), d);
		Transport2DeviceLink l = new Transport2DeviceLink();
		l.setTransport(t);
		l.setDevice(d);
		// The link starts 2 × 86400000 ms, that is two days, back, so it covers today's points.
		l.setBeginDate(new Date(System.currentTimeMillis() - 2 * 86400000L));
		ManagerBD.universalSave(CurrentProxyFactory.getProxy(Transport2DeviceLink.class), l);
		// Starts at hour 8 of today with the current minutes; each point adds one minute.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 8);
		NDData[] points = new NDData[9];
		for (int i = 0; i < points.length; i++) {
			points[i] = new NDData();
			points[i].setDeviceId(d.getId());
			// i / 3 == 1 only for i = 3, 4, 5: those points sit at 55.76, off the line at 55.75,
			// which splits the nine points into two stays of three (0–2 and 6–8).
			points[i].setLat(i / 3 == 1 ? 55.76 : 55.75);
			points[i].setLon(37.60 + i * 0.001);
			c.add(Calendar.MINUTE, 1);
			points[i].setCreatedDateTime(c.getTime());
		}
		((NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class)).saveList(InitializedVariable.context, points);

		PerformedRoadWorkMain form = new PerformedRoadWorkMain();
		BeanPanel<?> page = SwingFactory.getInstance().createPanel(null, PerformedRoadWorkMain.class, form, new ViewerContext(), "");
		page.setObject(form);
		form.getSv().setContext(page.getPresentatorForName("sv").getViewer().getViewerContext());
		Messages.closing(() -> form.getSv().actionPerformed(null));
		assertNull(form.getItems0());

		form.setRoadWA(road);
		page.updateUI();
		// With the road set, the same action lists one vehicle row holding its two stays.
		form.getSv().actionPerformed(null);
		assertEquals(1, form.getItems0().size());
		assertEquals(2, form.getItems0().get(0).getItems().size());
		// R0s is in km and expected near 0.25, within 0.01.
		assertEquals(0.25, form.getItems0().get(0).getR0s(), 0.01);
	}
}
