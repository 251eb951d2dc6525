/*
 * Checks two paths of the receiving log. CreateDevice is called directly with the ids of three
 * saved messages, and EventLogReceivingList's items are checked for their time window. Both
 * helpers store an "egts" message of type "UNKNOWN_DEVICE" and return the id the save assigned,
 * which is what performAction takes.
 */
package ru.raltezo.vms.ui.event.eventlogreceiving;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.vms.action.CreateDevice;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.ws.objects.events.entities.EventLogReceiving;
import ru.branerix.ws.objects.vms.NavigationDeviceSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;
import standin.services.StandInSession;

/**
 * Receiving server log: the action of the listed messages (CreateDevice) makes a navigation device of the plugin's type for
 * each unknown device code, and skips a message without a device code.
 */
public class EventLogReceivingListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Saves the message with a null event date.
	 */
	private static Long message(String code) {
		return message(code, null);
	}

	private static Long message(String code, Date date) {
		EventLogReceiving e = new EventLogReceiving();
		e.setEventDate(date);
		e.setMessageType("UNKNOWN_DEVICE");
		e.setDeviceCode(code);
		e.setPluginName("egts");
		return ((EventLogReceiving) ManagerBD.universalSave(CurrentProxyFactory.getProxy(EventLogReceiving.class), e)).getId();
	}

	@Test(timeout = 60000)
	public void unknownDevicesOfTheMessagesAreCreated() throws Exception {
		NavigationDeviceType type = new NavigationDeviceType();
		type.setPluginName("egts");
		ManagerBD.universalSave(CurrentProxyFactory.getProxy(NavigationDeviceType.class), type);
		// The ids are built left to right, so the blank-code message sits between the other two.
		// With two devices made and "860002" second, the blank code " " produced none.
		new CreateDevice().performAction(InitializedVariable.context, new Long[] { message("860001"), message(" "), message("860002") });
		NavigationDeviceWSProxy devices = (NavigationDeviceWSProxy) CurrentProxyFactory.getProxy(NavigationDevice.class);
		NavigationDevice[] made = devices.getList(InitializedVariable.context, new NavigationDeviceSearchCriteria()).getObjList();
		assertEquals(2, made.length);
		assertEquals("860002", made[1].getCode());
	}

	@Test(timeout = 60000)
	public void theLogListsTheLastTwoHours() throws Exception {
		// 3 * 3600000 ms is three hours back, outside a two-hour window; 600000 ms is ten minutes
		// back, inside it.
		message("860003", new Date(System.currentTimeMillis() - 3 * 3600000L));
		Long recent = message("860004", new Date(System.currentTimeMillis() - 600000L));
		EventLogReceivingList list = new EventLogReceivingList();
		// Only dated rows are counted, so the messages the other test saves with a null date are
		// left out of the count.
		assertEquals(1, list.getItems().stream().filter(e -> e.getEventDate() != null).count());
		assertEquals(recent, list.getItems().stream().filter(e -> e.getEventDate() != null).findFirst().get().getId());
	}
}
