/*
 * Drives the navigation device list and card through the shared form helpers: it saves a device
 * type, two devices and several vehicles, opens the card of the second list row, and adds links
 * from the card's links list. The link form helper fills the vehicle and begin date before
 * pressing OK, and the links helper counts the device's stored links through the link proxy's
 * search. The shared messages list and answer value are set and read between steps, so the message
 * checks depend on clearing the list and on the order of actions.
 */
package ru.raltezo.vms.ui.navigationdevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.dialog.CommonMessage;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.Transport2DeviceLinkWSProxy;
import ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import ru.branerix.ws.objects.vms.entities.ext.NavigationDeviceExt;
import ru.branerix.ws.objects.vms.entities.ext.Transport2DeviceLinkExt;
import ru.branerix.ws.proxy.UniversalProxy;
import ru.raltezo.vms.ui.transport.OkSaveTransport2DeviceLink;
import standin.services.StandInSession;
import static ru.raltezo.vms.ui.Forms.*;

/**
 * "Приборы навигации": a device's card shows its four tabs; from its "Связь с транспортом" two vehicles are
 * linked, linking a vehicle bound to another device asks first ("Нет" keeps it unsaved), and a closed link can be
 * neither edited nor removed.
 */
public class NavigationDeviceCardTest {

	/**
	 * A JUnit class rule wraps all tests of the class once.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Garage and registration numbers get the same string; the vehicle is saved, then read back by
	 * its new id as the current object, so callers get the stored copy rather than the one built
	 * here.
	 */
	static Transport transport(String regNum) {
		Transport t = new Transport();
		t.setGarageNum(regNum);
		t.setRegNum(regNum);
		UniversalProxy proxy = (UniversalProxy) CurrentProxyFactory.getProxy(Transport.class);
		return (Transport) proxy._universalGetCurrentObject(InitializedVariable.context, ((Transport) save(Transport.class, t)).getId());
	}

	static NavigationDevice device(String code, NavigationDeviceType type) {
		NavigationDevice d = new NavigationDevice();
		d.setCode(code);
		d.setName("Трекер " + code);
		d.setDeviceType(type);
		return (NavigationDevice) save(NavigationDevice.class, d);
	}

	/**
	 * A null tillDaysAgo leaves the link open; for example link(t, d, 10, 5) began ten days ago
	 * and ended five days ago.
	 */
	static Transport2DeviceLink link(Transport t, NavigationDevice d, int fromDaysAgo, Integer tillDaysAgo) {
		Transport2DeviceLink l = new Transport2DeviceLink();
		l.setTransport(t);
		l.setDevice(d);
		l.setBeginDate(daysAgo(fromDaysAgo));
		l.setEndDate(tillDaysAgo == null ? null : daysAgo(tillDaysAgo));
		return (Transport2DeviceLink) save(Transport2DeviceLink.class, l);
	}

	/**
	 * Subtracts whole days from the current moment, keeping the time of day; for example
	 * daysAgo(1) is this moment yesterday.
	 */
	static java.util.Date daysAgo(int days) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, -days);
		return c.getTime();
	}

	/**
	 * Walks the component tree depth first, adding a tabbed pane's own titles in tab order before
	 * those of its children, so nested tabs follow their parents.
	 */
	static List<String> tabs(Component c) {
		List<String> titles = new ArrayList<>();
		if (c instanceof JTabbedPane)
			for (int i = 0; i < ((JTabbedPane) c).getTabCount(); i++)
				titles.add(((JTabbedPane) c).getTitleAt(i));
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
				titles.addAll(tabs(child));
		return titles;
	}

	/** "Приборы навигации" opened, and the card of its row given. */
	static BeanPanel<?> openCard(int row) throws Exception {
		// The static tabVisible array is filled with true after the list is built and before the
		// page opens; the test then expects all four tabs.
		NavigationDeviceList devices = new NavigationDeviceList("");
		Arrays.fill(NavigationDeviceList.tabVisible, true);
		ListViewer<?> items = list(open(NavigationDeviceList.class, devices, ""), "items");
		select(items, row);
		run(new NavigationDeviceList.Editor(), items);
		return current();
	}

	/** The link form opened from the card: the vehicle and the begin date set, then its OK. */
	static void linkFromCard(ListViewer<?> links, Transport t) throws Exception {
		// Each call opens a fresh link form from the adder and works on whatever panel is current
		// after it.
		run(new AdderNavigationDeviceLink(), links);
		BeanPanel<?> form = current();
		set(form, "transport", t);
		set(form, "beginDate", daysAgo(1));
		set(form, "beginDateTime", daysAgo(1));
		// Presses the form's save OK; whether a link is stored then depends on the confirmation
		// answer the test has set.
		press(form, OkSaveTransport2DeviceLink.class);
	}

	/**
	 * Searches by this device's id only, so other devices' links are not counted; returns the
	 * length of the result array.
	 */
	static int links(NavigationDevice d) {
		Transport2DeviceLinkSearchCriteria sc = new Transport2DeviceLinkSearchCriteria();
		sc.setDeviceIdList(new Long[] { d.getId() });
		return ((Transport2DeviceLinkWSProxy) CurrentProxyFactory.getProxy(Transport2DeviceLink.class)).getList(InitializedVariable.context, sc).getObjList().length;
	}

	@Test
	public void cardShowsItsTabsAndLinksVehicles() throws Exception {
		NavigationDeviceType type = new NavigationDeviceType();
		type.setCode("GT");
		type.setDescription("Галилео");
		// The type is stored first so both devices reference its stored copy.
		type = (NavigationDeviceType) save(NavigationDeviceType.class, type);
		NavigationDevice other = device("200", type);
		NavigationDevice d = device("100", type);
		Transport bound = transport("А200АА");
		link(bound, other, 3, null); // bound now to the other device
		link(transport("А300АА"), d, 10, 5); // a closed link of the device

		// Row 1 is the second device in the list; the next assertion checks that it is device 100,
		// not 200.
		BeanPanel<?> card = openCard(1);
		assertEquals("100", ((NavigationDeviceExt) card.getObject()).getCode());
		// Tab titles are read from the card's Swing panel in display order.
		assertEquals(Arrays.asList("Связь с транспортом", "События", "История ремонта", "Именованные датчики"), tabs(((ru.branerix.beanviewer.swing.SwingPanel) card).getPanel()));

		ListViewer<?> links = (ListViewer<?>) card.getPresentatorForName("links").getViewer();
		linkFromCard(links, transport("А100АА"));
		linkFromCard(links, transport("А101АА"));
		// Three: the closed link made above plus the two just added.
		assertEquals(3, links(d));
		// No message was raised because neither vehicle was bound to another device.
		assertTrue(messages.isEmpty());

		answer = 1; // "Нет" to the re-binding
		linkFromCard(links, bound);
		assertTrue(((CommonMessage) messages.get(0)).getMessage().contains("уже имеет связь"));
		// Still three: the refused re-binding stored nothing.
		assertEquals(3, links(d));
		answer = 0; // "Да"
		linkFromCard(links, bound);
		// Four once the re-binding is confirmed.
		assertEquals(4, links(d));
		// one open link of the device and of the vehicle re-bound: theirs, the others ended
		assertEquals(1, Arrays.stream(((Transport2DeviceLinkWSProxy) CurrentProxyFactory.getProxy(Transport2DeviceLink.class)).getList(InitializedVariable.context, new Transport2DeviceLinkSearchCriteria()).getObjList())
				.filter(l -> l.getEndDate() == null && (d.getId().equals(l.getDevice().getId()) || bound.getId().equals(l.getTransport().getId()))).count());

		// Cleared so the two closed-link messages land at index 0 and 1.
		messages.clear();
		// Waiting on an empty task lets queued Swing events run first, so the links table has
		// caught up before its rows are counted.
		SwingUtilities.invokeAndWait(() -> {});
		// Stays -1 only if no closed link is found; the loop keeps the last row whose link has an
		// end date.
		int closed = -1;
		for (int i = 0; i < links.getTM().getRowCount(); i++)
			if (((Transport2DeviceLinkExt) ((List<?>) ((NavigationDeviceExt) card.getObject()).getLinks()).get(i)).getEndDate() != null)
				closed = i;
		select(links, closed);
		// Edit and remove are both tried on the same closed row, and each is expected only to add
		// a message.
		run(new EditorNavigationDeviceLink(), links);
		run(new RemoverNavigationDeviceLink(), links);
		assertEquals("Нельзя редактировать закрытую связь", ((CommonMessage) messages.get(0)).getMessage().trim());
		assertEquals("Нельзя удалить закрытую связь", ((CommonMessage) messages.get(1)).getMessage().trim());
		// Still four: the remover deleted nothing.
		assertEquals(4, links(d));
	}
}
