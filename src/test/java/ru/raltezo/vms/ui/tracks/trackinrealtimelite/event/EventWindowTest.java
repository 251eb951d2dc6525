/*
 * Saves a position with alarm 1 for devices 501 and 502, then one event initiated by each device.
 * It opens each event in the "fromRT" view and presses its OkWithSaveClose, as the real-time
 * screens' event button does. Afterwards every stored event must carry a reaction date. Device
 * 501, the initiator of the alarm event, must have alarm 0, while 502 keeps 1.
 */
package ru.raltezo.vms.ui.tracks.trackinrealtimelite.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.EventWSProxy;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.ws.objects.events.entities.Event;
import ru.branerix.ws.objects.vms.NDDataSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NDData;
import standin.services.StandInSession;

/**
 * The event window of the real-time screens (Event, view "fromRT"): its OK stamps the reaction time and saves the
 * event; for an alarm it also clears the alarm of the device that raised it, other devices keep theirs.
 */
public class EventWindowTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Saves any entity through the proxy of its own class and returns the stored object, so
	 * callers get the object as the service returns it.
	 */
	private static Object save(Object o) {
		return ManagerBD.universalSave(CurrentProxyFactory.getProxy(o.getClass()), o);
	}

	private static void react(Event event) {
		// as the event button of the real-time screens opens it
		SwingFactory.getInstance().newPage(Event.class, Event.class, event, new ViewerContext(), "fromRT", "");
		BeanPanel<?> form = (BeanPanel<?>) SwingFactory.getInstance().getCurrentPanel("");
		// Finds the form's OkWithSaveClose action by class and fires it with no event.
		form.getBVAbyClass(OkWithSaveClose.class).actionPerformed(null);
	}

	/**
	 * Reads the alarm of the first position listed for the device. Each device has one position
	 * here, so index 0 is that position.
	 */
	private static Integer alarm(long device) {
		NDDataSearchCriteria sc = new NDDataSearchCriteria();
		sc.setDeviceIdList(new Long[] { device });
		return ((NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class)).getList(InitializedVariable.context, sc).getObjList()[0].getAlarm();
	}

	@Test(timeout = 60000)
	public void theReactionIsSavedAndTheAlarmCleared() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		for (long device : new long[] { 501, 502 }) {
			NDData data = new NDData();
			data.setDeviceId(device);
			data.setAlarm(1);
			save(data);
		}
		Event alarm = new Event();
		alarm.setMessage("Тревожная кнопка");
		alarm.setInitiator(501L);
		Event speed = new Event();
		speed.setMessage("Превышение скорости");
		speed.setInitiator(502L);
		// Each event is saved before react, so the form opens on the stored event.
		for (Event e : new Event[] { alarm, speed })
			react((Event) save(e));

		EventWSProxy events = (EventWSProxy) CurrentProxyFactory.getProxy(Event.class);
		// The criteria are empty, so every event in the session is checked, here both of them.
		for (Object e : events.getList(InitializedVariable.context, new ru.branerix.ws.objects.events.EventSearchCriteria()).getObjList())
			assertNotNull(((Event) e).getReactionDate());
		assertEquals(Integer.valueOf(0), alarm(501));
		assertEquals(Integer.valueOf(1), alarm(502));
	}
}
