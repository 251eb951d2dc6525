/*
 * Opens a navigation device's card through NavigationDeviceCardTest helpers and works its event,
 * repair history and named sensor lists through the Forms helpers. add presses the list's adder,
 * fills the form that opens and presses its OK. The card is then reopened to read the rows as
 * saved, and editors and removers are run on selected rows to check which actions are refused.
 * Every test starts from one device with code "100" and an empty message list.
 */
package ru.raltezo.vms.ui.navigationdevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ru.raltezo.vms.ui.navigationdevice.NavigationDeviceCardTest.daysAgo;
import static ru.raltezo.vms.ui.navigationdevice.NavigationDeviceCardTest.device;
import static ru.raltezo.vms.ui.navigationdevice.NavigationDeviceCardTest.openCard;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.dialog.CommonMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.events.entities.EventTemplate;
import ru.branerix.ws.objects.events.entities.ext.Event2DeviceExt;
import ru.branerix.ws.objects.vms.entities.DeviceRepairingHistory;
import ru.branerix.ws.objects.vms.entities.NamedSensors;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;
import ru.branerix.ws.objects.vms.entities.ext.NavigationDeviceExt;
import standin.services.StandInSession;
import static ru.raltezo.vms.ui.Forms.*;

/**
 * The device card's "События", "История ремонта" and "Именованные датчики": two rows of each are made in their forms,
 * saved and listed when the card opens again; a finished event can't be saved again or removed, an open repair row
 * can't be removed.
 */
public class NavigationDeviceTabsTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Before
	public void aDevice() {
		// messages is shared, so clearing it before each test makes messages.get(0) the first
		// message of that test.
		messages.clear();
		NavigationDeviceType type = new NavigationDeviceType();
		type.setCode("GT");
		type.setDescription("Галилео");
		device("100", (NavigationDeviceType) save(NavigationDeviceType.class, type));
	}

	/** Adds a row in the card's list, its form filled by fill, then its OK (of the form's own class). */
	static void add(BeanPanel<?> card, String list, Fill fill, Class<?> ok) throws Exception {
		// The form is taken as the current panel after the adder runs. fill then sets its fields,
		// and ok names the action class pressed to save.
		run(new AdderButtonInAsyncList(), list(card, list));
		BeanPanel<?> form = current();
		fill.fill(form);
		press(form, ok);
	}

	/**
	 * A lambda type that, unlike Consumer, may throw checked exceptions from set.
	 */
	interface Fill {
		void fill(BeanPanel<?> form) throws Exception;
	}

	static List<?> rows(BeanPanel<?> card, String list) throws Exception {
		// The empty task waits until the Swing thread has run everything queued before it, so the
		// list's value reflects loads already queued.
		SwingUtilities.invokeAndWait(() -> {});
		List<?> l = (List<?>) card.getPresentatorForName(list).getViewer().getValue();
		List<Object> rows = new ArrayList<>();
		// The rows are copied, so later changes to the viewer's list don't alter the result.
		for (int i = 0; i < l.size(); i++)
			rows.add(l.get(i));
		return rows;
	}

	@Test
	public void eventsAreSavedAndAFinishedOneIsKept() throws Exception {
		ru.branerix.ws.objects.events.EventTemplateSearchCriteria sc = new ru.branerix.ws.objects.events.EventTemplateSearchCriteria();
		sc.setCode("TZONE");
		// The TZONE template is expected to exist already; [0] fails if the search is empty.
		EventTemplate saved = ((ru.branerix.client.soap.proxy.vms.EventTemplateWSProxy) CurrentProxyFactory.getProxy(EventTemplate.class)).getList(InitializedVariable.context, sc).getObjList()[0];
		BeanPanel<?> card = openCard(0);
		// 1 and -1 give one event finished before now and one that is not. Which row is which
		// after loading is worked out below.
		for (int finishedDaysAgo : new int[] { 1, -1 })
			add(card, "events", form -> {
				set(form, "eventTemplate", saved);
				set(form, "startDate", daysAgo(10));
				set(form, "finishDate", daysAgo(finishedDaysAgo));
			}, OkWithSave.class);

		card = openCard(0);
		List<?> events = rows(card, "events");
		assertEquals(2, events.size());
		assertEquals("TZONE", ((Event2DeviceExt) events.get(0)).getEventTemplate().getCode());
		// If the first row finished before now, finished is 0, otherwise 1; 1 - finished is then
		// the open event.
		int finished = ((Event2DeviceExt) events.get(0)).getFinishDate().before(new java.util.Date()) ? 0 : 1;
		ListViewer<?> list = (ListViewer<?>) card.getPresentatorForName("events").getViewer();
		select(list, 1 - finished);
		run(new EditorEvent2DeviceLink(), list);
		// The open event's editor keeps its OK shown.
		assertTrue(current().getBVAbyClass(OkWithSave.class).isVisible());
		// Each check starts from a freshly opened card and a new selection.
		card = openCard(0);
		list = (ListViewer<?>) card.getPresentatorForName("events").getViewer();
		select(list, finished);
		run(new EditorEvent2DeviceLink(), list);
		assertFalse(current().getBVAbyClass(OkWithSave.class).isVisible());
		card = openCard(0);
		list = (ListViewer<?>) card.getPresentatorForName("events").getViewer();
		select(list, finished);
		run(new RemoverEvent2DeviceLink(), list);
		// The refusal comes as a CommonMessage, and the count after reopening shows nothing was
		// removed.
		assertEquals("Нельзя удалить закрытое событие", ((CommonMessage) messages.get(0)).getMessage().trim());
		assertEquals(2, rows(openCard(0), "events").size());
	}

	@Test
	public void repairsAreSavedAndAnOpenOneIsNotRemoved() throws Exception {
		BeanPanel<?> card = openCard(0);
		// 20 gives a closed row from 30 to 20 days ago; null gives an open row from 5 days ago
		// with no end.
		for (Integer tillDaysAgo : new Integer[] { 20, null })
			add(card, "history", form -> {
				set(form, "dateFrom", daysAgo(tillDaysAgo == null ? 5 : 30));
				set(form, "dateTill", tillDaysAgo == null ? null : daysAgo(tillDaysAgo));
			}, OKSaveDeviceRepairingHistory.class);

		card = openCard(0);
		List<?> history = rows(card, "history");
		assertEquals(2, history.size());
		assertEquals(null, ((DeviceRepairingHistory) history.get(0)).getDateTill()); // the latest first
		ListViewer<?> list = (ListViewer<?>) card.getPresentatorForName("history").getViewer();
		// Row 0 is the open one, as checked above.
		select(list, 0);
		run(new RemoverDeviceRepairingHistoryrLink(), list);
		assertEquals("Нельзя удалить открытую строку истории ремонта", ((CommonMessage) messages.get(0)).getMessage().trim());
		assertEquals(2, rows(openCard(0), "history").size());
	}

	@Test
	public void namedSensorsAreSavedAndListed() throws Exception {
		BeanPanel<?> card = openCard(0);
		for (String name : new String[] { "Топливо", "Дверь" })
			add(card, "sensors", form -> set(form, "ourName", name), OkWithSave.class);

		List<?> sensors = rows(openCard(0), "sensors");
		assertEquals(2, sensors.size());
		// "Дверь", added second, is expected first.
		assertEquals("Дверь", ((NamedSensors) sensors.get(0)).getOurName());
		// Both sensors belong to the device "100" saved before each test.
		assertEquals("100", ((NamedSensors) sensors.get(1)).getDevice().getCode());
	}
}
