/*
 * Drives the vehicle card of the vehicle list screen, one test per tab, in the session of the
 * class rule. Each test builds a Screen, saves vehicles through the list's own factory method,
 * opens a card from the list's editor read, then sets a tab's list to ADD or EDIT, builds a link
 * form under it, fills it and presses its OK action. Messages the actions raise are captured by
 * answering, which swaps the shared factory and closes modal dialogs. Results are checked by
 * reading the stored objects back through the proxies.
 */
package ru.raltezo.vms.ui.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.Transport2DeviceLinkWSProxy;
import ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import ru.branerix.ws.objects.vms.entities.ext.NavigationDeviceExt;
import ru.branerix.ws.objects.vms.entities.ext.Transport2DeviceLinkExt;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;
import ru.branerix.ws.proxy.UniversalProxy;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.common.ui.buttons.OkWithoutSave;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.raltezo.vms.ui.driver.OkSavePermissionDanger;
import ru.raltezo.vms.ui.driver.OkSaveTransport2DriverLink;
import ru.raltezo.vms.ui.mobiledevice.MobileDeviceStatusList;
import ru.raltezo.vms.ui.transport.calibration.AddCalibrationItem;
import ru.raltezo.vms.ui.transport.multiplechanges.AddMultyEventsForm;
import ru.raltezo.vms.ui.transport.multiplechanges.TransportMultipleChangesForm;
import ru.raltezo.vms.ui.transport.multiplechanges.TransportMultipleChangesOkButton;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.client.soap.proxy.vms.Event2TransportWSProxy;
import ru.branerix.client.soap.proxy.vms.Transport2DriverLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.DeviceParameterCalibrationWSProxy;
import ru.branerix.client.soap.proxy.vms.PermissionDanger4TransportWSProxy;
import ru.branerix.client.soap.proxy.vms.PermissionDanger4DriverWSProxy;
import ru.branerix.client.soap.proxy.vms.Transport2AttachmentsLinkWSProxy;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.events.Event2TransportSearchCriteria;
import ru.branerix.ws.objects.events.EventTemplateSearchCriteria;
import ru.branerix.ws.objects.events.entities.Event2Transport;
import ru.branerix.ws.objects.events.entities.EventTemplate;
import ru.branerix.ws.objects.events.entities.ext.Event2TransportExt;
import ru.branerix.ws.objects.vms.DeviceParameterCalibrationSearchCriteria;
import ru.branerix.ws.objects.vms.PermissionDanger4DriverSearchCriteria;
import ru.branerix.ws.objects.vms.PermissionDanger4TransportSearchCriteria;
import ru.branerix.ws.objects.vms.Transport2AttachmentsLinkSearchCriteria;
import ru.branerix.ws.objects.vms.Transport2DriverLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CalibrationItem;
import ru.branerix.ws.objects.vms.entities.DeviceParameterCalibration;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.MobileDevice;
import ru.branerix.ws.objects.vms.entities.PermissionDanger4Driver;
import ru.branerix.ws.objects.vms.entities.PermissionDanger4Transport;
import ru.branerix.ws.objects.vms.entities.Transport2AttachmentsLink;
import ru.branerix.ws.objects.vms.entities.Transport2DriverLink;
import ru.branerix.ws.objects.vms.entities.Transport2MobileDeviceLink;
import ru.branerix.ws.objects.vms.entities.TransportType;
import ru.branerix.ws.objects.vms.entities.ext.DeviceParameterCalibrationExt;
import ru.branerix.ws.objects.vms.entities.ext.DriverExt;
import ru.branerix.ws.objects.vms.entities.ext.PermissionDanger4DriverExt;
import ru.branerix.ws.objects.vms.entities.ext.PermissionDanger4TransportExt;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * The vehicle card as "Список транспорта" opens it (its definition, with the list screen as the parent of its list),
 * one test per tab: each tab's list and link form with its own buttons and OK.
 */
public class TransportCardTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * One day in milliseconds: 24 × 3600 × 1000 = 86 400 000; the 24L makes the arithmetic long,
	 * so multiples such as 10 * DAY cannot overflow int.
	 */
	static final long DAY = 24L * 3600 * 1000;

	@SuppressWarnings({ "rawtypes", "unchecked" })
	static <T> T save(T o) {
		// Generic form of the save helper: the cast back to T lets callers keep the entity's
		// static type, such as TransportExt, without a cast of their own.
		return (T) ((UniversalProxy) CurrentProxyFactory.getProxy(o.getClass()))._universalSave(InitializedVariable.context, o);
	}

	/** The list screen, its vehicle list's context, and the vehicles saved in it. */
	static class Screen {
		/**
		 * The list screen object; vehicles are created by it and cards read through its editor
		 * method.
		 */
		TransportList list;
		BeanPanel<JComponent> page;
		/**
		 * Viewer context of the list's items, which every card is built under and linked to as its
		 * parent.
		 */
		ViewerContext items;

		/**
		 * Each test builds its own Screen, so the directory cache is cleared and the list screen
		 * made fresh per test.
		 */
		Screen() throws Exception {
			ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer.clearCacheMain(); // the directories of this session's services, as at a login
			list = new TransportList("");
			// tabVisible is static, so this switches every tab on for this and any later card.
			Arrays.fill(TransportList.tabVisible, true);
			page = SwingFactory.getInstance().createPanel(null, TransportList.class, list, new ViewerContext(), "");
			page.setObject(list);
			items = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
			// The items context is put in EDIT, as when a row of the list is being edited, before
			// any card is built on it.
			items.setActionID(ActionID.EDIT);
		}

		TransportExt vehicle(String num) {
			// createItems gives a new vehicle as the list itself would; garage number num and
			// registration А+num+ВС set it apart, e.g. 201 gives А201ВС.
			TransportExt t = list.createItems();
			t.setGarageNum(num);
			t.setRegNum("А" + num + "ВС");
			return save(t);
		}

		/** The card of a stored vehicle, read as the list's editor reads it. */
		BeanPanel<JComponent> card(TransportExt t) {
			// The card edits the copy the list reads by id, not the object passed in; each call
			// reads it again, which is why tests call card() anew after saving to see the new
			// state.
			TransportExt edited = list.editItemsInt(t.getId());
			BeanPanel<JComponent> card = SwingFactory.getInstance().createPanel(null, TransportExt.class, edited, items, "");
			card.getPanelContext().setParentContext(items);
			card.setObject(edited);
			card.updateUI();
			// setTabsVisible runs after updateUI, on the card's built presentators.
			TransportList.setTabsVisible(card);
			return card;
		}
	}

	static ViewerContext tab(BeanPanel<JComponent> card, String list, ActionID action) {
		// Takes the context of the named list on the card and sets the action the next form is
		// for: ADD for a new link, EDIT for a change.
		ViewerContext vc = ((ListViewer<?>) card.getPresentatorForName(list).getViewer()).getViewerContext();
		vc.setActionID(action);
		return vc;
	}

	/** A link form of the card's list opened with the given object, its fields set by the caller, then its own OK. */
	static BeanPanel<JComponent> form(ViewerContext tab, Object o, String keyView) {
		// keyView is passed to createPanel: empty for the default view, or a named one such as
		// changeDriver or forGroupCreate.
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, o.getClass(), o, tab, keyView);
		form.getPanelContext().setParentContext(tab);
		form.setObject(o);
		form.updateUI();
		return form;
	}

	static void ok(BeanPanel<JComponent> form, Class<?> okClass) {
		// Runs the first action of the form that is an instance of okClass, so a subclass also
		// matches; a form without one fails the test with an AssertionError.
		for (BeanViewerAction<?> action : form.getActions())
			if (okClass.isInstance(action)) {
				action.actionPerformed(null);
				return;
			}
		throw new AssertionError("no " + okClass.getSimpleName() + " on the form");
	}

	/**
	 * Runs the action with the messages it shows answered by the button at the given place, and returns them. The list
	 * buttons show theirs through the viewer's factory: those are the shared SwingFactory's modal windows, recorded
	 * and closed.
	 */
	static List<Object> answering(int button, Runnable action) {
		List<Object> messages = new ArrayList<>();
		UIFactory<?> factory = InitializedVariable.factory;
		// For the time of the action the shared factory is replaced by one whose runMessageEx
		// records the message and presses the button at index button, clamped to the last: on a
		// two-button message, 1 presses the second, and so does 5.
		InitializedVariable.factory = new SwingFactory() {
			@Override
			public void runMessageEx(Object m, BeanViewerAction<?>... actions) {
				messages.add(m);
				actions[Math.min(button, actions.length - 1)].actionPerformed(null);
			}
		};
		java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
		java.util.Set<java.awt.Window> seen = new java.util.HashSet<>();
		// A modal dialog blocks the thread that shows it, so a separate thread checks every 100
		// ms: a visible JDialog seen for the first time is added to messages, and if it is still
		// visible on a later pass it is hidden on the event thread.
		Thread closer = new Thread(() -> {
			while (!done.get()) {
				for (java.awt.Window w : java.awt.Window.getWindows())
					if (!(w instanceof javax.swing.JDialog && w.isVisible()))
						seen.remove(w);
					else if (seen.add(w))
						messages.add(w);
					else
						javax.swing.SwingUtilities.invokeLater(() -> w.setVisible(false));
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		closer.start();
		try {
			action.run();
		} finally {
			// The finally restores the factory and stops the watcher even when the action throws;
			// join waits for its last pass, so nothing is added after the list is returned.
			InitializedVariable.factory = factory;
			done.set(true);
			try {
				closer.join();
			} catch (InterruptedException e) {
			}
		}
		// One list for both kinds: message objects from runMessageEx and Window objects for
		// dialogs, so callers count them or test their type.
		return messages;
	}

	static NavigationDeviceExt device(NavigationDeviceType type, String code) {
		// A device with the given code, the name Трекер plus the code, and the given type, stored
		// and returned; code 8001 gives Трекер 8001.
		NavigationDeviceExt d = new NavigationDeviceExt();
		d.setCode(code);
		d.setName("Трекер " + code);
		d.setDeviceType(type);
		return save(d);
	}

	static Transport2DeviceLink[] deviceLinks(Long transportId) {
		Transport2DeviceLinkSearchCriteria sc = new Transport2DeviceLinkSearchCriteria();
		// A null id leaves the criteria without a vehicle, so every stored device link is
		// returned; the tests count all links that way.
		if (transportId != null)
			sc.setTransportIdList(new Long[] { transportId });
		return ((Transport2DeviceLinkWSProxy) CurrentProxyFactory.getProxy(Transport2DeviceLink.class)).getList(InitializedVariable.context, sc).getObjList();
	}

	/** Links the device to the vehicle in the card's "Связь с прибором навигации" and returns the messages shown. */
	static List<Object> link(Screen s, TransportExt t, NavigationDeviceExt d, int answer) {
		// A fresh card per call, so the links saved by earlier calls are loaded into it.
		BeanPanel<JComponent> card = s.card(t);
		ViewerContext tab = tab(card, "deviceLinks", ActionID.ADD);
		Transport2DeviceLinkExt link = ((TransportExt) card.getObject()).createDeviceLinks();
		link.setDevice(d);
		// The link begins a day back, and beginDateTime is given the same moment as beginDate.
		link.setBeginDate(new Date(System.currentTimeMillis() - DAY));
		link.setBeginDateTime(link.getBeginDate());
		BeanPanel<JComponent> form = form(tab, link, "");
		// OK runs under answering, so a re-binding question is answered with the given button: 0
		// for the first, 1 for the second.
		return answering(answer, () -> ok(form, OkSaveTransport2DeviceLink.class));
	}

	@Test
	public void navigationDevicesAreLinkedAndReBindingAsksFirst() throws Exception {
		Screen s = new Screen();
		TransportExt bus = s.vehicle("201"), truck = s.vehicle("202");
		NavigationDeviceType type = new NavigationDeviceType();
		type.setCode("GT");
		type.setDescription("ГЛОНАСС-трекер");
		type = save(type);
		NavigationDeviceExt d1 = device(type, "8001"), d2 = device(type, "8002");

		// First links of two free devices raise no message at all.
		assertEquals(0, link(s, bus, d1, 0).size());
		assertEquals(0, link(s, truck, d2, 0).size());
		assertEquals(d1.getId(), deviceLinks(bus.getId())[0].getDevice().getId());
		assertEquals(d2.getId(), deviceLinks(truck.getId())[0].getDevice().getId());

		// the device of the bus linked to the truck: asked first, "Нет" keeps the old link
		List<Object> asked = link(s, truck, d1, 1);
		assertEquals(1, asked.size());
		assertTrue(asked.get(0) instanceof WarningMessage);
		// Still two links: the answer Нет leaves nothing new stored.
		assertEquals(2, deviceLinks(null).length);

		// a closed link is refused for edit and removal
		Transport2DeviceLinkExt closed = new Transport2DeviceLinkExt();
		closed.setTransport(bus);
		closed.setDevice(d2);
		closed.setBeginDate(new Date(System.currentTimeMillis() - 10 * DAY));
		closed.setEndDate(new Date(System.currentTimeMillis() - 5 * DAY));
		save(closed);
		BeanPanel<JComponent> card = s.card(bus);
		ListViewer<?> links = (ListViewer<?>) card.getPresentatorForName("deviceLinks").getViewer();
		assertEquals(2, ((TransportExt) card.getObject()).getDeviceLinks().size());
		// The list order is not assumed: the row whose end date is set is the closed link.
		int row = ((TransportExt) card.getObject()).getDeviceLinks().get(0).getEndDate() != null ? 0 : 1;
		Forms.select(links, row);
		EditorTransport2DeviceLink editor = new EditorTransport2DeviceLink();
		editor.setContext(links.getViewerContext());
		RemoverTransport2DeviceLink remover = new RemoverTransport2DeviceLink();
		remover.setContext(links.getViewerContext());
		// Both actions run under one answering call and each must raise one message, closed with
		// button 0.
		List<Object> refused = answering(0, () -> {
			editor.actionPerformed(null);
			remover.actionPerformed(null);
		});
		assertEquals(2, refused.size());
		// Three links now: the first two and the closed one saved directly.
		assertEquals(3, deviceLinks(null).length);

		// "Да": the device of the bus linked to the truck, the bus's link to it ended where the new one begins (and the truck's link to its other device)
		assertEquals(1, link(s, truck, d1, 0).size());
		// The truck must be left with a single open link, the one to d1.
		Transport2DeviceLink[] open = Arrays.stream(deviceLinks(truck.getId())).filter(l -> l.getEndDate() == null).toArray(Transport2DeviceLink[]::new);
		assertEquals(1, open.length);
		assertEquals(d1.getId(), open[0].getDevice().getId());
		// The bus's link to d1 must end exactly where the truck's new link begins, so the two do
		// not overlap.
		assertEquals(open[0].getBeginDate(), Arrays.stream(deviceLinks(bus.getId())).filter(l -> d1.getId().equals(l.getDevice().getId())).findFirst().get().getEndDate());
	}

	/** Sets a field of the form through its viewer, then runs the field's change actions, as a user's choice does. */
	static void change(BeanPanel<JComponent> form, String field, Object value) {
		FieldViewer<JComponent> viewer = form.getPresentatorForName(field).getViewer();
		// The static flag is true only while setValue runs and is reset in finally even if it
		// throws; the change actions then run with it false.
		ActionCalculatedObject.initializing = true;
		try {
			viewer.setValue(value);
		} finally {
			ActionCalculatedObject.initializing = false;
		}
		// Runs the field's change actions once, with a null event, as a user's choice would.
		viewer.changeActionAllPerformed(null);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	static Object[] stored(Class<?> entity, ru.branerix.ws.objects.CommonSearchCriteria sc) {
		// Loads every stored object of the entity's class that matches the criteria through the
		// universal list proxy and returns the raw array.
		return ((ru.branerix.ws.proxy.UniversalListProxy) CurrentProxyFactory.getProxy(entity))._universalLoadList(InitializedVariable.context, sc).getObjList();
	}

	@Test
	public void cardShowsItsTabsAndItsTypeFillsTheModelCode() throws Exception {
		Screen s = new Screen();
		TransportType type = new TransportType();
		type.setCode("ЛиАЗ-5292");
		type.setDescription("Автобус большого класса");
		type = save(type);
		BeanPanel<JComponent> card = s.card(s.vehicle("101"));
		// Each of the eight lists must sit on a layout path starting with Tab1/; the list name is
		// the assertion message, so a failure names the tab.
		for (String list : new String[] { "driverLinks", "changeDriverLinks", "deviceLinks", "mobileLinks", "deviceCalibration", "events", "permissionDanger", "attachmentsLinks" })
			assertTrue(list, card.getPresentatorForName(list).getPropertiesLayout().startsWith("Tab1/"));
		// Choosing the type through change runs its change actions, which must fill codeM from the
		// type's code both on the object and in the field shown.
		change(card, "transportType", type);
		assertEquals("ЛиАЗ-5292", ((TransportExt) card.getObject()).getCodeM());
		assertEquals("ЛиАЗ-5292", card.getPresentatorForName("codeM").getViewer().getValue());
	}

	@Test
	public void driversAndASubstituteAreLinkedAndAClosedLinkIsNotEdited() throws Exception {
		Screen s = new Screen();
		TransportExt bus = s.vehicle("301");
		Driver[] drivers = new Driver[3];
		String[] names = { "Иванов", "Петров", "Сидоров" };
		// Three drivers with tab numbers 700, 701 and 702; the third, Сидоров, becomes the
		// substitute.
		for (int i = 0; i < 3; i++) {
			DriverExt d = new DriverExt();
			d.setTabNum("70" + i);
			d.setFam(names[i]);
			drivers[i] = save(d);
		}
		for (int i = 0; i < 3; i++) {
			BeanPanel<JComponent> card = s.card(bus);
			boolean substitute = i == 2;
			// For i = 2 the changeDriverLinks list, the changeDriver view and its own OK class are
			// used; the other two go to driverLinks.
			ViewerContext tab = tab(card, substitute ? "changeDriverLinks" : "driverLinks", ActionID.ADD);
			TransportExt t = (TransportExt) card.getObject();
			Transport2DriverLink link = substitute ? t.createChangeDriverLinks() : t.createDriverLinks();
			link.setDriver(drivers[i]);
			link.setBeginDate(new Date());
			BeanPanel<JComponent> form = form(tab, link, substitute ? "changeDriver" : "");
			ok(form, substitute ? OkSaveTransport2ChangeDriverLink.class : OkSaveTransport2DriverLink.class);
		}
		Transport2DriverLinkSearchCriteria sc = new Transport2DriverLinkSearchCriteria();
		sc.setTransportIdList(new Long[] { bus.getId() });
		Object[] links = stored(Transport2DriverLink.class, sc);
		assertEquals(3, links.length);
		// The third stored link is expected to be the substitute's, Сидоров.
		assertEquals("Сидоров", ((Transport2DriverLink) links[2]).getDriver().getFam());

		// a link whose end has passed is refused by the editor
		Transport2DriverLink closed = new Transport2DriverLink();
		closed.setTransport(bus);
		closed.setDriver(drivers[0]);
		closed.setBeginDate(new Date(System.currentTimeMillis() - 9 * DAY));
		closed.setEndDate(new Date(System.currentTimeMillis() - 8 * DAY));
		save(closed);
		BeanPanel<JComponent> card = s.card(bus);
		ListViewer<?> list = (ListViewer<?>) card.getPresentatorForName("driverLinks").getViewer();
		List<Transport2DriverLink> rows = ((TransportExt) card.getObject()).getDriverLinks();
		// Selects the row with an end date; setSelectedRows replaces the selection, so if several
		// had one the last would stay selected.
		for (int i = 0; i < rows.size(); i++)
			if (rows.get(i).getEndDate() != null)
				list.getTM().setSelectedRows(new int[] { i });
		EditorTransport2DriverLink editor = new EditorTransport2DriverLink();
		editor.setContext(list.getViewerContext());
		// The editor must refuse the closed link with exactly one message, answered with the first
		// button.
		List<Object> refused = answering(0, () -> editor.actionPerformed(null));
		assertEquals(1, refused.size());
	}

	@Test
	public void mobileDeviceIsLinkedAndTracked() throws Exception {
		Screen s = new Screen();
		TransportExt bus = s.vehicle("401");
		MobileDevice phone = new MobileDevice();
		phone.setCode("M7");
		phone.setName("Телефон водителя");
		phone = save(phone);
		BeanPanel<JComponent> card = s.card(bus);
		ViewerContext tab = tab(card, "mobileLinks", ActionID.ADD);
		Transport2MobileDeviceLink link = ((TransportExt) card.getObject()).createMobileLinks();
		// Begins an hour back (3 600 000 ms), so the link is current when the status list reads
		// it.
		link.setBeginDate(new Date(System.currentTimeMillis() - 3600000L));
		BeanPanel<JComponent> form = form(tab, link, "");
		// The device is set through its field viewer, not on the link object.
		form.getPresentatorForName("device").getViewer().setValue(phone);
		ok(form, OkWithSave.class);

		// A new status list must show the one phone with the bus's registration.
		MobileDeviceStatusList tracking = new MobileDeviceStatusList("");
		assertEquals(1, tracking.getItems().size());
		assertEquals("M7", tracking.getItems().get(0).getCodeMD());
		assertEquals(bus.getRegNum(), tracking.getItems().get(0).getRegNum());
		// Waits with no time limit for the refresh flag, so the test hangs if it never comes;
		// beforeDestroy is then called on the list.
		while (!tracking.isRefreshData())
			Thread.sleep(10);
		tracking.beforeDestroy(null);
	}

	@Test
	public void calibrationWithTwoRowsIsSavedInEachFilterType() throws Exception {
		Screen s = new Screen();
		TransportExt bus = s.vehicle("501");
		DeviceParameterNames fuel = new DeviceParameterNames();
		fuel.setCode("an1");
		fuel.setDescription("Уровень топлива");
		fuel = save(fuel);
		// Filter type 0 and then 1, each a separate calibration with index field equal to its
		// type.
		for (int type = 0; type < 2; type++) {
			BeanPanel<JComponent> card = s.card(bus);
			ViewerContext tab = tab(card, "deviceCalibration", ActionID.ADD);
			DeviceParameterCalibrationExt c = ((TransportExt) card.getObject()).createDeviceCalibration();
			c.setParameterNames(fuel);
			c.setIndexField(type);
			BeanPanel<JComponent> form = form(tab, c, "");
			// Setting typeFilter through change switches the view of the items list: koridor for
			// type 1, the empty default key for 0.
			change(form, "typeFilter", type);
			ListViewer<?> items = (ListViewer<?>) form.getPresentatorForName("items").getViewer();
			assertEquals(type == 1 ? "koridor" : "", items.getKeyContentView());
			Forms.checked(form); // the form's checks have ended before the user presses a button
			// Two rows are added with the list's own add button on its context.
			for (int row = 0; row < 2; row++) {
				AddCalibrationItem add = new AddCalibrationItem();
				add.setContext(items.getViewerContext());
				add.actionPerformed(null);
			}
			// The rows are read back from the list value and edited in place before OK saves them.
			CalibrationItem[] rows = (CalibrationItem[]) items.getBValue();
			assertEquals(2, rows.length);
			rows[0].setOriginalValue(10.5);
			rows[1].setOriginalValue(20.0);
			ok(form, OkWithSave.class);
		}
		DeviceParameterCalibrationSearchCriteria sc = new DeviceParameterCalibrationSearchCriteria();
		sc.setTransportIdList(new Long[] { bus.getId() });
		Object[] saved = stored(DeviceParameterCalibration.class, sc);
		assertEquals(2, saved.length);
		for (int i = 0; i < 2; i++) {
			// Stored order matches save order: calibration i has filter type i and two rows, the
			// second with 20.0.
			assertEquals(Integer.valueOf(i), ((DeviceParameterCalibration) saved[i]).getTypeFilter());
			assertEquals(2, ((DeviceParameterCalibration) saved[i]).getItems().length);
			assertEquals(Double.valueOf(20.0), ((DeviceParameterCalibration) saved[i]).getItems()[1].getOriginalValue());
		}
	}

	/**
	 * Stores a template whose code and description are both name, with forDispatcher and one
	 * variable per given name, numbered from 1 in npp; speed and duration get 1 and 2.
	 */
	static EventTemplate template(String name, int forDispatcher, String... vars) {
		EventTemplate t = new EventTemplate();
		t.setCode(name);
		t.setDescription(name);
		t.setForDispatcher(forDispatcher);
		IntegrationTuningVar[] list = new IntegrationTuningVar[vars.length];
		for (int i = 0; i < vars.length; i++) {
			list[i] = new IntegrationTuningVar();
			list[i].setNpp(i + 1);
			list[i].setVarname(vars[i]);
			list[i].setTitle(vars[i]);
			list[i].setTypeVar(1);
		}
		t.setListVar(list);
		return save(t);
	}

	/** The stored events of the vehicle. */
	static Event2Transport[] events(Long transportId) {
		Event2TransportSearchCriteria sc = new Event2TransportSearchCriteria();
		sc.setTransportIdList(new Long[] { transportId });
		return ((Event2TransportWSProxy) CurrentProxyFactory.getProxy(Event2Transport.class)).getList(InitializedVariable.context, sc).getObjList();
	}

	@Test
	public void eventsAreAddedFromTemplatesAndByTheGroupEdit() throws Exception {
		Screen s = new Screen();
		TransportExt bus = s.vehicle("601"), truck = s.vehicle("602");
		EventTemplate speeding = template("Превышение скорости", 1, "speed", "duration");
		EventTemplate stop = template("Остановка", 0);
		EventTemplateSearchCriteria sc = new EventTemplateSearchCriteria();
		sc.setDescription("*ТС в назначенных геозонах*");
		EventTemplate seeded = (EventTemplate) stored(EventTemplate.class, sc)[0]; // the seed's template, chosen as it is stored
		for (EventTemplate t : new EventTemplate[] { speeding, stop, seeded }) {
			BeanPanel<JComponent> card = s.card(bus);
			ViewerContext tab = tab(card, "events", ActionID.ADD);
			Event2TransportExt e = ((TransportExt) card.getObject()).createEvents();
			e.setStartDate(new Date());
			BeanPanel<JComponent> form = form(tab, e, "");
			change(form, "eventTemplate", t);
			// Choosing a template fills the event's tuning values from its variables: 2 for
			// speeding, 7 for the seeded template, none for stop (a null list counts as 0).
			assertEquals(t == speeding ? 2 : t == seeded ? 7 : 0, e.getEventTuningValue() == null ? 0 : e.getEventTuningValue().size());
			// The seeded template's seven values must come numbered 1 to 7 in order.
			for (int i = 0; t == seeded && i < 7; i++)
				assertEquals(Integer.valueOf(i + 1), e.getEventTuningValue().get(i).getNpp());
			// sendInJournal must be 1 only for speeding, the template saved with forDispatcher 1.
			assertEquals(Integer.valueOf(t == speeding ? 1 : 0), e.getSendInJournal());
			ok(form, OkWithSave.class);
		}
		assertEquals(3, events(bus.getId()).length);

		// the group edit of both vehicles: "События" of the multiple changes, an event in its form for a group
		ListViewer<?> rows = (ListViewer<?>) s.page.getPresentatorForName("items").getViewer();
		// The list's rows are replaced with every stored vehicle read afresh, and the rows of bus
		// and truck are found by id.
		TransportUI[] vehicles = new ru.branerix.client.soap.proxy.vms.TransportUIWSProxy(session.con).getList(InitializedVariable.context, new ru.branerix.ws.objects.vms.TransportSearchCriteria()).getObjList();
		rows.setValue(new ArrayList<Object>(Arrays.asList(vehicles)));
		// Exactly two slots: the ids of bus and truck each match one row.
		int[] selected = new int[2];
		for (int i = 0, n = 0; i < vehicles.length; i++)
			if (vehicles[i].getId().equals(bus.getId()) || vehicles[i].getId().equals(truck.getId()))
				selected[n++] = i;
		Forms.select(rows, selected);
		assertEquals(2, rows.getSelectedItems().size());
		TransportMultipleChangesForm mc = new TransportMultipleChangesForm();
		BeanPanel<JComponent> mcPanel = SwingFactory.getInstance().createPanel(null, TransportMultipleChangesForm.class, mc, s.items, "");
		mcPanel.getPanelContext().setParentContext(s.items);
		mcPanel.setObject(mc);
		// The group event form is a separate panel with a fresh context; its events list is put in
		// ADD.
		AddMultyEventsForm group = new AddMultyEventsForm(new ArrayList<Event2TransportExt>());
		BeanPanel<JComponent> groupPanel = SwingFactory.getInstance().createPanel(null, AddMultyEventsForm.class, group, new ViewerContext(), "");
		groupPanel.setObject(group);
		ListViewer<?> groupEvents = (ListViewer<?>) groupPanel.getPresentatorForName("events").getViewer();
		ViewerContext groupTab = groupEvents.getViewerContext();
		groupTab.setActionID(ActionID.ADD);
		Event2TransportExt e = new Event2TransportExt();
		e.setStartDate(new Date());
		BeanPanel<JComponent> form = form(groupTab, e, "forGroupCreate");
		change(form, "eventTemplate", stop);
		// OkWithoutSave must leave the event in the group form's list, checked next.
		ok(form, OkWithoutSave.class);
		assertEquals(1, group.getEvents().size());
		// cbEvent switches the events part of the multiple changes on, and the panel is given the
		// object again after the changes.
		mc.setCbEvent(true);
		mc.setEvents(group.getEvents());
		mcPanel.setObject(mc);
		TransportMultipleChangesOkButton apply = new TransportMultipleChangesOkButton();
		apply.setContext(mcPanel.getPanelContext());
		// Apply runs under answering with its messages closed by the first button; stored events
		// are polled up to 200 × 50 ms (10 s) in case the truck's event is stored after apply
		// returns.
		answering(0, () -> {
			apply.actionPerformed(null);
			for (int i = 0; i < 200 && events(truck.getId()).length == 0; i++)
				try {
					Thread.sleep(50);
				} catch (InterruptedException x) {
				}
		});
		assertEquals(1, events(truck.getId()).length);
		// The bus now has its three card events plus the group one: 4.
		assertEquals(4, events(bus.getId()).length);
	}

	@Test
	public void dangerousGoodsPermitEndingBeforeItsStartIsRefused() throws Exception {
		Screen s = new Screen();
		BeanPanel<JComponent> card = s.card(s.vehicle("701"));
		for (boolean wrong : new boolean[] { true, false }) {
			ViewerContext tab = tab(card, "permissionDanger", ActionID.ADD);
			PermissionDanger4TransportExt p = ((TransportExt) card.getObject()).createPermissionDanger();
			// Wrong: starts in 5 days and ends in 1, so the end is before the start; right: starts
			// now and ends in a day.
			p.setStartAt(new Date(System.currentTimeMillis() + (wrong ? 5 : 0) * DAY));
			p.setEndAt(new Date(System.currentTimeMillis() + DAY));
			BeanPanel<JComponent> form = form(tab, p, "");
			List<Object> shown = answering(0, () -> ok(form, OkSavePermissionDanger.class));
			// The wrong permit must get one message and the right one none.
			assertEquals(wrong ? 1 : 0, shown.size());
		}
		// Only the right permit is stored.
		assertEquals(1, stored(PermissionDanger4Transport.class, new PermissionDanger4TransportSearchCriteria()).length);

		// the same tab of the driver card
		DriverExt d = new DriverExt();
		d.setTabNum("777");
		d.setFam("Кузнецов");
		d = save(d);
		// The driver card is built straight from the saved driver, with no list behind it.
		BeanPanel<JComponent> driverCard = SwingFactory.getInstance().createPanel(null, DriverExt.class, d, new ViewerContext(), "");
		driverCard.setObject(d);
		ViewerContext tab = tab(driverCard, "permissionDanger", ActionID.ADD);
		PermissionDanger4DriverExt p = d.createPermissionDanger();
		// Starts in 3 days and ends now: refused with one message, and no driver permit stored.
		p.setStartAt(new Date(System.currentTimeMillis() + 3 * DAY));
		p.setEndAt(new Date());
		BeanPanel<JComponent> form = form(tab, p, "");
		assertEquals(1, answering(0, () -> ok(form, OkSavePermissionDanger.class)).size());
		assertEquals(0, stored(PermissionDanger4Driver.class, new PermissionDanger4DriverSearchCriteria()).length);
	}

	@Test
	public void attachmentIsLinkedAndRemoved() throws Exception {
		Screen s = new Screen();
		TransportExt tractor = s.vehicle("801");
		BeanPanel<JComponent> card = s.card(tractor);
		ViewerContext tab = tab(card, "attachmentsLinks", ActionID.ADD);
		Transport2AttachmentsLink link = ((TransportExt) card.getObject()).createAttachmentsLinks();
		link.setBeginDate(new Date());
		// OK with only the begin date set on the link.
		ok(form(tab, link, ""), OkWithSave.class);
		Transport2AttachmentsLinkSearchCriteria sc = new Transport2AttachmentsLinkSearchCriteria();
		sc.setTransportIdList(new Long[] { tractor.getId() });
		Object[] links = stored(Transport2AttachmentsLink.class, sc);
		assertEquals(1, links.length);
		((TransportExt) card.getObject()).removeAttachmentsLinks((Transport2AttachmentsLink) links[0]);
		// The remove call on the card's object, with no OK pressed, is enough for the stored link
		// to be gone.
		assertEquals(0, stored(Transport2AttachmentsLink.class, sc).length);
	}
}
