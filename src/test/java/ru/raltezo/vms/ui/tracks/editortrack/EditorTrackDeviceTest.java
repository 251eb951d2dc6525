/*
 * Builds transports, links each to its own device with two positions in today's day, and drives
 * the track editor page by pressing its buttons by presentator name. The first test presses
 * getData with no device and expects an empty list. It then chooses the second transport and
 * presses getterDevice, which must pick that transport's device, and getData then gives that
 * device's two positions. The second test stores a track period parameter for workplace 64 and
 * maps the "" workplace key to it. It checks that a day's data still loads, and it removes the
 * mapping in finally.
 */
package ru.raltezo.vms.ui.tracks.editortrack;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.vms.ui.Messages;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.SystemParameterListWSProxy;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.core.entities.SystemParameterList;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;
import standin.services.StandInSession;

/**
 * "Редактирование треков": "Получить данные" without a device only warns; "Получить прибор" finds the device linked to
 * the chosen transport at the shown start of the day (07:00, the link begun at 01:00), and "Получить данные" loads its
 * positions of the day, not those of the other transport.
 */
public class EditorTrackDeviceTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Milliseconds in an hour, used to place the link start and the position times after the start
	 * of the day.
	 */
	private static final long HOUR = 3600000L;

	/**
	 * Saves a device named after its code and links it to the transport from begin. It then saves
	 * two positions of the device, at begin + 7 h and 5 s later, the second 0.001 degree further
	 * north, and returns the stored device. Example: with begin one hour after beginOfDay, the
	 * positions fall 8 h and 8 h 5 s after beginOfDay.
	 */
	private static NavigationDevice linked(TransportExt t, String code, Date begin) {
		NavigationDevice d = new NavigationDevice();
		d.setCode(code);
		d.setName("Маяк-" + code);
		d = (NavigationDevice) ManagerBD.universalSave(CurrentProxyFactory.getProxy(NavigationDevice.class), d);
		Transport2DeviceLink l = new Transport2DeviceLink();
		l.setTransport(t);
		l.setDevice(d);
		l.setBeginDate(begin);
		ManagerBD.universalSave(CurrentProxyFactory.getProxy(Transport2DeviceLink.class), l);
		NDDataWSProxy positions = (NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class);
		for (int i = 0; i < 2; i++) {
			NDData p = new NDData();
			p.setDeviceId(d.getId());
			p.setCreatedDateTime(new Date(begin.getTime() + 7 * HOUR + i * 5000));
			p.setLat(55.75 + i * 0.001);
			p.setLon(37.61);
			p.setSpeed(30D);
			// Each position is saved in its own saveList call.
			positions.saveList(InitializedVariable.context, new NDData[] { p });
		}
		return d;
	}

	/**
	 * Takes the action held as the value of the named presentator's viewer and fires it with no
	 * event, as a button press.
	 */
	private static void press(BeanPanel<JComponent> page, String name) {
		BeanViewerAction<?> action = (BeanViewerAction<?>) page.getPresentatorForName(name).getViewer().getValue();
		action.actionPerformed(null);
	}

	@Test
	public void trackOfTheChosenTransportAndDayIsLoaded() throws Exception {
		// The links begin one hour after beginOfDay of the current date.
		Date begin = new Date(CommonSearchCriteria.beginOfDay(new Date()).getTime() + HOUR);
		TransportExt[] t = new TransportExt[2];
		NavigationDevice d = null;
		for (int i = 0; i < 2; i++) {
			t[i] = new TransportExt();
			t[i].setGarageNum("П-" + i);
			t[i] = (TransportExt) ManagerBD.universalSave(CurrentProxyFactory.getProxy(TransportExt.class), t[i]);
			// After the loop, d is the device of the last pass, the one linked to t[1], which the
			// assertions compare with.
			d = linked(t[i], "70" + i, begin);
		}

		InitializedVariable.factory = SwingFactory.getInstance();
		EditorTrack screen = new EditorTrack("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, EditorTrack.class, screen, new ViewerContext(), "");
		page.setObject(screen);
		// Messages.closing wraps the press so the warning shown without a device doesn't hold the
		// test, and no data is loaded.
		Messages.closing(() -> press(page, "getData"));
		assertEquals(0, screen.getNavigationDataList().length);

		// Choosing t[1] and not t[0] checks that the device is found by transport, since both
		// devices have positions at the same times.
		page.getPresentatorForName("transport2").getViewer().setValue(t[1]);
		press(page, "getterDevice");
		assertEquals(d.getId(), screen.getDevice().getId());
		press(page, "getData");
		assertEquals(2, screen.getNavigationDataList().length);
		// The first loaded position belongs to d, the device of t[1], not to the device of t[0].
		assertEquals(d.getId(), ((NDData) screen.getNavigationDataList()[0]).getDeviceId());
	}

	/** The work place gives the longest track period in days: a day's track is within 30 days and loads. */
	@Test
	public void periodInDaysOfTheWorkPlaceLetsTheDayLoad() throws Exception {
		Date begin = new Date(CommonSearchCriteria.beginOfDay(new Date()).getTime() + HOUR);
		TransportExt t = new TransportExt();
		t.setGarageNum("П-30");
		t = (TransportExt) ManagerBD.universalSave(CurrentProxyFactory.getProxy(TransportExt.class), t);
		linked(t, "730", begin);
		((SystemParameterListWSProxy) CurrentProxyFactory.getProxy(SystemParameterList.class)).saveOneParameter(InitializedVariable.context, 64L, "PeriodInDaysForTrack&divider&30");
		InitializedVariable.workplaceIds.put("", 64L);
		try {
			InitializedVariable.factory = SwingFactory.getInstance();
			EditorTrack screen = new EditorTrack("");
			BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, EditorTrack.class, screen, new ViewerContext(), "");
			page.setObject(screen);
			page.getPresentatorForName("transport2").getViewer().setValue(t);
			press(page, "getterDevice");
			// getData is wrapped in Messages.closing here too, so any message it shows is closed
			// and doesn't block.
			Messages.closing(() -> press(page, "getData"));
			assertEquals(2, screen.getNavigationDataList().length);
		} finally {
			// workplaceIds is static, so removing the key in finally keeps it from reaching later
			// tests even when an assertion fails.
			InitializedVariable.workplaceIds.remove("");
		}
	}
}
