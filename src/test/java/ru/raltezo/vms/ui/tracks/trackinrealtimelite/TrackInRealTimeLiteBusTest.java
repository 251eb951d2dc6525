/*
 * Saves a group with two vehicles, each on one waybill: vehicle 0's waybill starts an hour ago,
 * vehicle 1's three days ago, both lasting two hours. It then opens the bus screen as a page,
 * waits for its vehicle list to fill and expects only vehicle 0.
 */
package ru.raltezo.vms.ui.tracks.trackinrealtimelite;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.TransportGroup;
import ru.branerix.ws.objects.vms.entities.WayBillSimple;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;

/** "Отображение в реальном времени для автобусов": of the two vehicles of a group, its list shows the one on a waybill of today. */
public class TrackInRealTimeLiteBusTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Stores the entity through its class's universal proxy and returns the saved copy, whose id
	 * later references need.
	 */
	private static Object save(Object o) {
		return ((UniversalProxy) CurrentProxyFactory.getProxy(o.getClass()))._universalSave(InitializedVariable.context, o);
	}

	@Test
	public void listsTheVehiclesOnWaybillsOfToday() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		TransportGroup g = new TransportGroup();
		g.setDescription("Автобусы");
		g = (TransportGroup) save(g);
		for (int k = 0; k < 2; k++) {
			Transport t = new Transport();
			t.setRegNum("А00" + k);
			t.setGroup(g);
			t = (Transport) save(t);
			WayBillSimple w = new WayBillSimple();
			w.setTransport(t);
			// 3600000 ms is one hour and 86400000 ms one day, so vehicle 1's waybill runs from 72
			// h to 70 h ago and is over long before now.
			w.setStartAt(new Date(System.currentTimeMillis() - (k == 0 ? 3600000L : 3 * 86400000L)));
			w.setEndAt(new Date(w.getStartAt().getTime() + 7200000L));
			save(w);
		}
		TrackInRealTimeLiteBus form = new TrackInRealTimeLiteBus("");
		InitializedVariable.factory.newPage(TrackInRealTimeLiteBus.class, TrackInRealTimeLiteBus.class, form, new ViewerContext());
		// The list fills in the background; poll up to 50 times at 100 ms until it is non-empty.
		for (int i = 0; i < 50 && form.getListTransport().isEmpty(); i++)
			Thread.sleep(100);
		assertEquals(1, form.getListTransport().size());
		assertEquals("А000", form.getListTransport().get(0).getRegNum());
	}
}
