package ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.Forms;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import standin.services.StandInSession;

/** "Ближайшие адреса" on the map of one track: the last points of two devices get a popup each, in place of the earlier ones. */
public class MapViewerWithOneTrackTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	private static Long device(String code, double lat, double lon) {
		NavigationDevice d = new NavigationDevice();
		d.setCode(code);
		d = ((NavigationDeviceWSProxy) CurrentProxyFactory.getProxy(NavigationDevice.class)).save(InitializedVariable.context, d);
		NDData p = new NDData();
		p.setDeviceId(d.getId());
		p.setLat(lat);
		p.setLon(lon);
		p.setCreatedDateTime(new Date());
		((NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class)).saveList(InitializedVariable.context, new NDData[] { p });
		return d.getId();
	}

	@Test
	public void nearestAddressesShowAPopupPerDevice() throws Exception {
		session.standIn.seed(new ByteArrayInputStream(("<seed><service name=\"BuildingWS\"><b><id>9201</id><address>Ярославль, ул. Свободы, 1</address>"
				+ "<distance>12</distance></b></service></seed>").getBytes(StandardCharsets.UTF_8)));
		MapViewerWithOneTrack viewer = new MapViewerWithOneTrack(Forms.factory);
		JDesktopPane pane = (JDesktopPane) viewer.getComponent(false, false);
		viewer.setListDeviceID(new Long[] { device("9101", 58.05, 38.82), device("9102", 58.06, 38.83) });

		SwingUtilities.invokeAndWait(viewer::setViewWindowNearAdress);
		assertEquals(2, shown(pane));

		SwingUtilities.invokeAndWait(viewer::setViewWindowNearAdress); // pressed again: the earlier popups are hidden
		assertEquals(2, shown(pane));
	}

	private static int shown(JDesktopPane pane) {
		int shown = 0;
		for (JInternalFrame f : pane.getAllFrames())
			if (f.isVisible())
				shown++;
		return shown;
	}
}
