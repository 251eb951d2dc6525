/*
 * Saves one group, one subdivision and two vehicles of the group, of which only T-0 gets the
 * subdivision. It then builds the SMP 3 screen without opening a page, waits a fixed second,
 * rebuilds the full list from the tree and expects T-0 alone.
 */
package ru.raltezo.vms.ui.tracks.tracksmp;

import static org.junit.Assert.assertEquals;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.ws.objects.vms.entities.Subdivision;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.TransportGroup;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;

/** "для СМП 3": at start the general list holds the transports that have a subdivision. */
public class TrackInRealTimeSMP3Test {

	@ClassRule
	public static StandInSession session = new StandInSession();

	private static Object save(Object o) {
		return ((UniversalProxy) CurrentProxyFactory.getProxy(o.getClass()))._universalSave(InitializedVariable.context, o);
	}

	@Test
	public void listsTransportsOfSubdivisions() throws Exception {
		TransportGroup g = new TransportGroup();
		g.setDescription("СМП");
		g = (TransportGroup) save(g);
		Subdivision s = new Subdivision();
		s.setDescription("Подстанция 1");
		s = (Subdivision) save(s);
		for (int k = 0; k < 2; k++) {
			Transport t = new Transport();
			t.setGarageNum("T-" + k);
			t.setGroup(g);
			// Vehicle 1 is left without a subdivision, so it must be kept out of the list.
			t.setSubdivision(k == 0 ? s : null);
			save(t);
		}
		TrackInRealTimeSMP3 form = new TrackInRealTimeSMP3("");
		// A fixed one-second pause, not a polling loop, before initFullListIDFromTree reads the
		// tree.
		Thread.sleep(1000);
		form.initFullListIDFromTree();
		assertEquals(1, form.getDevices().getListTransport().size());
		assertEquals("T-0", form.getDevices().getListTransport().get(0).getGarageNum());
	}
}
