/*
 * Saves two devices through the list's proxy, then sends one message to both through
 * SendMessageForm and its OK action. The stored device messages are listed with empty criteria.
 * Two are expected, and the second must carry the text, inout 1 and the phone's device id.
 * Finally, removeItems deletes the tablet and a reload finds one device.
 */
package ru.raltezo.vms.ui.mobiledevice;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.DeviceMessagesWSProxy;
import ru.branerix.ws.objects.vms.DeviceMessagesSearchCriteria;
import ru.branerix.ws.objects.vms.MobileDeviceSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceMessages;
import ru.branerix.ws.objects.vms.entities.MobileDevice;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import standin.services.StandInSession;

/** Mobile devices: two are saved, the message form sends one outgoing message to each, the remover deletes one. */
public class MobileDeviceListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	private static MobileDevice device(MobileDeviceList list, String code, String name) {
		MobileDevice d = new MobileDevice();
		d.setCode(code);
		d.setName(name);
		// Returns the stored copy, so its id can later be compared with a message's device.
		return (MobileDevice) ManagerBD.universalSave(list.proxy, d);
	}

	@Test
	public void messageGoesToEachSelectedDevice() {
		MobileDeviceList list = new MobileDeviceList();
		MobileDevice tablet = device(list, "M1", "Планшет диспетчера");
		MobileDevice phone = device(list, "M2", "Телефон водителя");

		SendMessageForm form = new SendMessageForm(Arrays.asList(tablet, phone));
		BeanPanel<JComponent> panel = SwingFactory.getInstance().createPanel(null, SendMessageForm.class, form, new ViewerContext(), "");
		// The text is set on the form before setObject binds the form to the panel.
		form.setMessage("Проверка связи");
		panel.setObject(form);
		OKSendMessage ok = new OKSendMessage();
		ok.setContext(panel.getPanelContext());
		// One message is expected for each device in the list given to the form.
		ok.actionPerformed(null);

		Object[] sent = ((DeviceMessagesWSProxy) CurrentProxyFactory.getProxy(DeviceMessages.class))._universalLoadList(InitializedVariable.context, new DeviceMessagesSearchCriteria()).getObjList();
		assertEquals(2, sent.length);
		// Index 1 is the phone's message, which follows the order in which the devices were given
		// to the form.
		assertEquals("Проверка связи", ((DeviceMessages) sent[1]).getMessage());
		// 1 is the inout value this test expects for an outgoing message.
		assertEquals(Integer.valueOf(1), ((DeviceMessages) sent[1]).getInout());
		assertEquals(phone.getId(), ((DeviceMessages) sent[1]).getDevice().getId());

		list.removeItems(tablet);
		// Reloaded through the proxy, so the count is what the store holds after the removal.
		assertEquals(1, list.proxy._universalLoadList(InitializedVariable.context, new MobileDeviceSearchCriteria()).getObjList().length);
	}
}
