/*
 * Saves one navigation device with a single position, opens the real-time tracking view and
 * presses Play, then waits until the view holds track data. It then paints the map into an image
 * and checks that the centre pixel is red. The order matters. The device and its position are
 * stored before Play. The map is sized and centred on that position before painting, so the marker
 * falls on pixel (100, 100).
 */
package ru.raltezo.vms.ui.tracks;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.util.Date;

import org.junit.ClassRule;
import org.junit.Test;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.mapviewer.MapViewer;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import standin.services.StandInSession;

/** "Отображение данных в реальном времени": after Play the device's last point is drawn as a red marker on the map (painting threw "Index -1" before). */
public class TrackInRealTimeMarkerTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void playDrawsTheVehicle() throws Exception {
		// The factory is set before the test calls newPage and getCurrentPanel on it.
		InitializedVariable.factory = SwingFactory.getInstance();
		NavigationDevice d = new NavigationDevice();
		d.setCode("8811");
		// The save returns the stored device, and reassigning d picks up the id that the position
		// refers to.
		d = ((NavigationDeviceWSProxy) CurrentProxyFactory.getProxy(NavigationDevice.class)).save(InitializedVariable.context, d);
		NDData p = new NDData();
		p.setDeviceId(d.getId());
		p.setLat(58.0);
		p.setLon(38.8);
		p.setCreatedDateTime(new Date());
		((NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class)).saveList(InitializedVariable.context, new NDData[] { p });
		TrackInRealTimeView form = new TrackInRealTimeView("");
		InitializedVariable.factory.newPage(TrackInRealTimeView.class, TrackInRealTimeView.class, form, new ViewerContext());
		BeanPanel<?> page = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		// Before it is pressed, Play gets the viewer context of the page's "btPlay" presentator.
		form.getBtPlay().setContext(page.getPresentatorForName("btPlay").getViewer().getViewerContext());
		form.getBtPlay().actionPerformed(null);
		// Polls up to 50 times at 100 ms, about 5 seconds. If no data comes, the loop just ends
		// and the pixel assertion fails.
		for (int i = 0; i < 50 && form.getValue().getTracksNDData().isEmpty(); i++)
			Thread.sleep(100);
		form.setState(0);
		MapViewer map = (MapViewer) form.getValue().mapViewerWithTrack;
		// A 200x200 map centred on the saved position puts that position at pixel (100, 100) of
		// the image of the same size.
		map.map.getMainMap().setSize(200, 200);
		map.map.setCenterPosition(new GeoPosition(58.0, 38.8));
		BufferedImage im = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
		map.map.getMainMap().paint(im.createGraphics());
		// Masking with 0xFFFFFF drops the alpha byte, so only the RGB value is compared with red.
		assertEquals(0xFF0000, im.getRGB(100, 100) & 0xFFFFFF);
	}
}
