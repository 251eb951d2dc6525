/*
 * Builds the real-time data screen twice in the session of the class rule: first with one vehicle
 * that has no group, checking that the tree root has no branch, then after saving a group, two
 * devices, two vehicles linked to them and one point per device. The second screen is opened as a
 * page through the shared Swing factory before its tree and tracks are read. The points arrive
 * asynchronously, so the test polls for up to about five seconds before its last check.
 */
package ru.raltezo.vms.ui.tracks;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import ru.branerix.ws.objects.vms.entities.TransportGroup;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;

/**
 * "Отображение данных в реальном времени new": vehicles of no group are in no branch (with no group at all the
 * screen ended in a NullPointerException); the two vehicles of a group are under it and their last points go on the map.
 */
public class TrackInRealTime2Test {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Saves any entity through the universal proxy registered for its runtime class and returns
	 * the stored copy; callers needing the generated id use that return value, not the object they
	 * passed.
	 */
	private static Object save(Object o) {
		return ((UniversalProxy) CurrentProxyFactory.getProxy(o.getClass()))._universalSave(InitializedVariable.context, o);
	}

	@Test
	public void showsTheVehiclesOfTheGroups() throws Exception {
		// newPage below is called on this shared factory, so it is set before any screen is built.
		InitializedVariable.factory = SwingFactory.getInstance();
		Transport loose = new Transport();
		loose.setGarageNum("Без группы");
		save(loose);
		// Only the group-less vehicle exists here, so the root holds no group branch: zero
		// children.
		assertEquals(0, new TrackInRealTime2("").getNode().getChildrenFromPersistence().size());

		TransportGroup g = new TransportGroup();
		g.setDescription("Скорая");
		g = (TransportGroup) save(g);
		for (int k = 0; k < 2; k++) {
			NavigationDevice d = new NavigationDevice();
			// Codes D0 and D1 keep the two devices distinct.
			d.setCode("D" + k);
			d = (NavigationDevice) save(d);
			Transport t = new Transport();
			t.setRegNum("А00" + k);
			t.setGroup(g);
			Transport2DeviceLink l = new Transport2DeviceLink();
			l.setTransport((Transport) save(t));
			l.setDevice(d);
			save(l);
			NDData p = new NDData();
			// The point names its device by id, which is why d was replaced by the saved copy
			// above.
			p.setDeviceId(d.getId());
			// Latitudes 58.00 and 58.01 give the two points distinct positions.
			p.setLat(58.0 + k * 0.01);
			p.setLon(38.8);
			p.setCreatedDateTime(new Date());
			((NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class)).saveList(InitializedVariable.context, new NDData[] { p });
		}
		TrackInRealTime2 form = new TrackInRealTime2("");
		InitializedVariable.factory.newPage(TrackInRealTime2.class, TrackInRealTime2.class, form, new ViewerContext());
		// Child 0 of the root is the one saved group, and its children are its two vehicles; the
		// group-less vehicle is not counted.
		assertEquals(2, form.getNode().getChildrenFromPersistence().get(0).getChildrenFromPersistence().size());
		// Tracks fill in the background: poll every 100 ms, at most 50 times (about 5 s), stopping
		// once two points are there.
		for (int i = 0; i < 50 && form.getValue().getTracksNDData().size() < 2; i++)
			Thread.sleep(100);
		assertEquals(2, form.getValue().getTracksNDData().size());
	}
}
