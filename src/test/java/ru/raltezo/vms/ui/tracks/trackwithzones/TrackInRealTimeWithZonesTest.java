/*
 * Saves a group, two zones and two vehicles, each linked to its own zone from a day ago to a day
 * ahead. It then hands the screen the first zone as its only master object and expects the links
 * to name only that zone's vehicle, T-0.
 */
package ru.raltezo.vms.ui.tracks.trackwithzones;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Collections;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2WatchAreaLink;
import ru.branerix.ws.objects.vms.entities.TransportGroup;
import ru.branerix.ws.objects.vms.entities.WatchArea;
import ru.branerix.ws.objects.vms.entities.ext.WatchAreaExt;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;

/** "Отображение в реальном времени с зонами": a picked zone lists the transports linked to it now; those of another zone are not. */
public class TrackInRealTimeWithZonesTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	private static Object save(Object o) {
		return ((UniversalProxy) CurrentProxyFactory.getProxy(o.getClass()))._universalSave(InitializedVariable.context, o);
	}

	@Test
	public void zoneListsItsTransports() {
		TransportGroup g = new TransportGroup();
		g.setName("Автобусы");
		g = (TransportGroup) save(g);
		WatchAreaExt zone = null;
		for (int k = 0; k < 2; k++) {
			WatchAreaExt z = new WatchAreaExt();
			z.setName("Зона " + k);
			z = (WatchAreaExt) save(z);
			// Keeps the first saved zone (Зона 0); later iterations leave it unchanged.
			zone = zone == null ? z : zone;
			Transport t = new Transport();
			t.setGarageNum("T-" + k);
			t.setGroup(g);
			Transport2WatchAreaLink l = new Transport2WatchAreaLink();
			l.setTransport((Transport) save(t));
			l.setArea(z);
			// The link spans yesterday to tomorrow: minus one day, then plus two from there, so
			// the current moment falls inside it.
			Calendar c = Calendar.getInstance();
			c.add(Calendar.DAY_OF_MONTH, -1);
			l.setBeginDate(c.getTime());
			c.add(Calendar.DAY_OF_MONTH, 2);
			l.setEndDate(c.getTime());
			save(l);
		}
		TrackInRealTimeWithZones form = new TrackInRealTimeWithZones("");
		// Picking the zone is done by passing it as the only master object; getLinks then has to
		// return just that zone's current link.
		form.setMasterObjectsLinks(Collections.singletonList(zone));
		assertEquals(1, form.getLinks().length);
		assertEquals("T-0", ((Transport2WatchAreaLink) form.getLinks()[0]).getTransport().getGarageNum());
	}
}
