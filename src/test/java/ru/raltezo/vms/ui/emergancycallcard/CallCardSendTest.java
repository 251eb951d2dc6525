/*
 * Covers two panels of the call-card list's ListViewerCart and its date filter. The first test
 * stores a vehicle, a mobile device linked to it from an hour ago, and a crew, then saves two
 * cards. It selects both to fill the Установить значения panel and applies its ChangeData action.
 * It then selects only the second card and sends a text through the Отправить на устройство panel,
 * while Messages.recorded collects any warnings. The second test sets both call-date filter fields
 * to noon, fires their change actions, and checks that the criteria bounds were moved to the first
 * and last hour of the day.
 */
package ru.raltezo.vms.ui.emergancycallcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.ManagerBeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.DeviceMessagesWSProxy;
import ru.branerix.ws.objects.vms.DeviceMessagesSearchCriteria;
import ru.branerix.ws.objects.vms.EmergancyCallCardSearchCriteria;
import ru.branerix.ws.objects.vms.EmergancyCallCardUI;
import ru.branerix.ws.objects.vms.entities.Crew;
import ru.branerix.ws.objects.vms.entities.DeviceMessages;
import ru.branerix.ws.objects.vms.entities.EmergancyCallCard;
import ru.branerix.ws.objects.vms.entities.MobileDevice;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2MobileDeviceLink;
import ru.raltezo.vms.ui.Messages;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * "Карточки вызова СМП": a card selected fills "Установить значения", whose OK gives the selected cards the crew and
 * transport entered; "Отправить на устройство" sends the typed text to the mobile device of the first selected card's
 * transport and marks the card sent. The "Вызов с / по" filter takes whole days.
 */
public class CallCardSendTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Saves any object through the proxy chosen by its runtime class and returns what the save
	 * gives back.
	 */
	private static Object saved(Object o) {
		return ManagerBD.universalSave(CurrentProxyFactory.getProxy(o.getClass()), o);
	}

	/**
	 * Cards are made by the list's createItems, so they start with the list's defaults, and are
	 * then saved directly, not through a form.
	 */
	private static EmergancyCallCard card(EmergancyCallCardList cards, String address) {
		EmergancyCallCard card = cards.createItems();
		card.setAddress(address);
		return (EmergancyCallCard) saved(card);
	}

	@Test(timeout = 60000)
	public void cardsGetTheirCrewAndAreSentToItsDevice() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		Transport transport = new Transport();
		transport.setRegNum("A001AA");
		transport = (Transport) saved(transport);
		MobileDevice device = new MobileDevice();
		device.setCode("tablet-1");
		device = (MobileDevice) saved(device);
		Transport2MobileDeviceLink link = new Transport2MobileDeviceLink();
		link.setTransport(transport);
		link.setDevice(device);
		// The link begins 3 600 000 ms, one hour, before now, so it is already in force when the
		// message is sent.
		link.setBeginDate(new Date(System.currentTimeMillis() - 3600000L));
		saved(link);
		Crew crew = new Crew();
		crew.setDescription("Бригада 1");
		crew = (Crew) saved(crew);

		EmergancyCallCardList cards = new EmergancyCallCardList("");
		card(cards, "Ленина 1");
		card(cards, "Мира 2");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, EmergancyCallCardList.class, cards, new ViewerContext(), "");
		page.setObject(cards);
		// The cast to ListViewerCart gives access to getManagerBeanPanelForName, which reaches the
		// list's named side panels.
		ListViewerCart<?> list = (ListViewerCart<?>) page.getPresentatorForName("items").getViewer();
		assertEquals(2, cards.getItems().size());

		// both cards selected: the first fills the panel, the panel's values go to both
		Forms.select(list, 0, 1);
		// With rows 0 and 1 selected, the setter panel shows the address of row 0, the first
		// selected card.
		ManagerBeanPanel<?> setter = list.getManagerBeanPanelForName("Установить значения");
		assertEquals("Ленина 1", ((SetterPanel) setter.getObject()).getAdress());
		setter.getPresentatorForName("transport").getViewer().setValue(transport);
		setter.getPresentatorForName("crew").getViewer().setValue(crew);
		// ChangeData is fetched by class from the panel's actions and run once; it must write the
		// entered transport and crew to both selected cards.
		setter.getBVAbyClass(ChangeData.class).actionPerformed(null);
		// Each row is reopened with editItems to read the stored card rather than the list row, so
		// the check sees what was saved.
		for (EmergancyCallCardUI row : cards.getItems()) {
			EmergancyCallCard stored = cards.editItems(row);
			assertEquals(transport.getId(), stored.getTransport().getId());
			assertEquals("Бригада 1", stored.getCrew().getDescription());
		}

		// Only row 1 is selected now, so it alone is the card whose transport's device receives
		// the text and which gets marked sent.
		Forms.select(list, 1);
		ManagerBeanPanel<?> send = list.getManagerBeanPanelForName("Отправить на устройство");
		send.getPresentatorForName("message").getViewer().setValue("Мира 2: ДТП, двое пострадавших");
		// Warnings raised while sending are recorded instead of shown; the list must be empty, and
		// its contents go into the failure message.
		List<Object> warnings = Messages.recorded(() -> ((SendPanel) send.getObject()).getBtSetMessage().actionPerformed(null));
		assertTrue(warnings.toString(), warnings.isEmpty());
		DeviceMessages[] sent = ((DeviceMessagesWSProxy) CurrentProxyFactory.getProxy(DeviceMessages.class))
				.getList(InitializedVariable.context, new DeviceMessagesSearchCriteria()).getObjList();
		// Exactly one DeviceMessages row is stored, addressed to the device linked to the
		// transport set above.
		assertEquals(1, sent.length);
		assertEquals("Мира 2: ДТП, двое пострадавших", sent[0].getMessage());
		assertEquals(device.getId(), sent[0].getDevice().getId());
		// getSentMessage is 1 on the sent card and 0 on the other, which was selected for the
		// setter but not for sending.
		assertEquals(Integer.valueOf(1), cards.editItems(cards.getItems().get(1)).getSentMessage());
		assertEquals(Integer.valueOf(0), cards.editItems(cards.getItems().get(0)).getSentMessage());
	}

	@Test(timeout = 60000)
	public void theCallFilterTakesWholeDays() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		EmergancyCallCardList cards = new EmergancyCallCardList("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, EmergancyCallCardList.class, cards, new ViewerContext(), "");
		page.setObject(cards);
		ListViewerCart<?> list = (ListViewerCart<?>) page.getPresentatorForName("items").getViewer();
		// The filter panel is reached by the name sc; each field gets the same noon time, and its
		// change action is fired so the bound can be adjusted.
		ManagerBeanPanel<?> filter = list.getManagerBeanPanelForName("sc");
		Calendar noon = Calendar.getInstance();
		noon.set(Calendar.HOUR_OF_DAY, 12);
		for (String field : Arrays.asList("startCallingCardsFrom", "startCallingCardsTill")) {
			filter.getPresentatorForName(field).getViewer().setValue(noon.getTime());
			filter.getPresentatorForName(field).getViewer().changeActionAllPerformed(null);
		}
		EmergancyCallCardSearchCriteria sc = (EmergancyCallCardSearchCriteria) filter.getObject();
		// Noon in both fields comes back as hour 0 for the start and hour 23 for the end, so a
		// search covers whole days.
		assertEquals(0, toHour(sc.getStartCallingCardsFrom()));
		assertEquals(23, toHour(sc.getStartCallingCardsTill()));
	}

	/**
	 * Reads the hour of day in the default time zone, the same zone Calendar.getInstance used to
	 * build noon.
	 */
	private static int toHour(Date d) {
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		return c.get(Calendar.HOUR_OF_DAY);
	}
}
