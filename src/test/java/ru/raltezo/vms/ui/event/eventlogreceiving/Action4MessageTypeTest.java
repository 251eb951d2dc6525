/*
 * Drives the receiving-server log through its Swing forms, end to end. It saves a device type for
 * the "egts" plugin and saves an Action4MessageType through its form's OK-with-save button. It
 * then stores two "UNKNOWN_DEVICE" messages, selects both rows in the log list and fires the
 * list's Action4MessageTypeButton. Each step reads what the previous one saved. At the end all
 * navigation devices are read back through the web-service proxy: there must be exactly two,
 * ordered as the messages' codes.
 */
package ru.raltezo.vms.ui.event.eventlogreceiving;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.ws.objects.events.entities.Action4MessageType;
import ru.branerix.ws.objects.events.entities.EventLogReceiving;
import ru.branerix.ws.objects.vms.NavigationDeviceSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * "Журнал сервера приема" > "Выполнить действие": the action entered in "Справочники" > "Действие для типа сообщения"
 * (Код: the action's class, Описание: the message type) runs on the selected messages, here CreateDevice, which turns
 * their received device codes into devices.
 */
public class Action4MessageTypeTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * The message type equals the description given to the action below, and the plugin name
	 * equals the one of the saved device type. The event date is the current time, so the message
	 * falls inside the log's listing.
	 */
	private static void message(String code) {
		EventLogReceiving e = new EventLogReceiving();
		e.setEventDate(new Date());
		e.setMessageType("UNKNOWN_DEVICE");
		e.setDeviceCode(code);
		e.setPluginName("egts");
		ManagerBD.universalSave(CurrentProxyFactory.getProxy(EventLogReceiving.class), e);
	}

	@Test(timeout = 60000)
	public void theActionOfTheMessageTypeMakesTheDevices() throws Exception {
		// Set before any panel is created, so that form code reaching InitializedVariable.factory
		// finds the Swing factory.
		InitializedVariable.factory = SwingFactory.getInstance();
		NavigationDeviceType type = new NavigationDeviceType();
		type.setPluginName("egts");
		// The device type is saved before the action runs, with the same plugin name as the
		// messages.
		ManagerBD.universalSave(CurrentProxyFactory.getProxy(NavigationDeviceType.class), type);
		Action4MessageType action = new Action4MessageType();
		action.setCode("ru.raltezo.vms.action.CreateDevice");
		action.setDescription("UNKNOWN_DEVICE");
		// The action is saved as a user would save it: the form is built and bound to the object,
		// refreshed, and its OK-with-save button is fired directly with a null event.
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, Action4MessageType.class, action, new ViewerContext(), "");
		form.setObject(action);
		form.updateUI();
		form.getBVAbyClass(OkWithSave.class).actionPerformed(null);
		// Messages are saved after the action and in code order; the assertions at the end expect
		// the devices back in this order.
		message("860001");
		message("860002");

		EventLogReceivingList log = new EventLogReceivingList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, EventLogReceivingList.class, log, new ViewerContext(), "");
		page.setObject(log);
		// The "items" presenter holds the viewer of the log's rows; the cast fails if it is not a
		// list viewer.
		ListViewer<?> list = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		// Selects rows 0 and 1, the two messages saved just above.
		Forms.select(list, 0, 1);
		// Fires the first list action that is an Action4MessageTypeButton; get() throws if there
		// is none, which fails the test.
		list.getActions().stream().filter(a -> a instanceof Action4MessageTypeButton).findFirst().get().actionPerformed(null);

		// An empty search criteria lists every device, so a count of 2 means one device per
		// selected message and no others.
		NavigationDevice[] made = ((NavigationDeviceWSProxy) CurrentProxyFactory.getProxy(NavigationDevice.class))
				.getList(InitializedVariable.context, new NavigationDeviceSearchCriteria()).getObjList();
		assertEquals(2, made.length);
		assertEquals("860001", made[0].getCode());
		assertEquals("860002", made[1].getCode());
	}
}
