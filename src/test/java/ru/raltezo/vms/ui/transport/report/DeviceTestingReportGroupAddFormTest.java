/*
 * Tests the group protocol form. In the first test a transport without a device is opened in its
 * row editor through EditorButtonInAsyncList. Confirming with
 * DeviceTestingReport4GroupOkWithoutSave must mark it "нет", give the error, and show 0 of 1 as
 * allowed. The second test builds three rows: the first transport has no device, the others have
 * devices 3020 and 3030. It opens the form in a protocol list's context and saves selections. The
 * first row alone gives no protocol and a message, while all three give two protocols.
 * Messages.recorded collects the messages in the order they are shown.
 */
package ru.raltezo.vms.ui.transport.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.vms.ui.Messages;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.dialog.CommonMessage;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.DeviceTestingReportWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.vms.DeviceTestingReportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceTestingReport;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * "Групповое создание протоколов": a row of the protocols table opens in its editor, whose OK writes it back and
 * checks it again (a transport without a device can't get a protocol).
 */
public class DeviceTestingReportGroupAddFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void rowEditorChecksTheRowAgain() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		Transport t = new Transport();
		t.setGarageNum("201");
		t.setContractNumber("Д-17");
		TransportWSProxy transports = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class);
		// Saves the transport, then reads it back by the new id, so the row holds the object as
		// the service returns it.
		t = (Transport) transports._universalGetCurrentObject(InitializedVariable.context, ((Transport) transports._universalSave(InitializedVariable.context, t)).getId());
		DeviceTestingReport4GroupAdd row = new DeviceTestingReport4GroupAdd();
		row.setTransport(t);
		List<DeviceTestingReport4GroupAdd> rows = new ArrayList<DeviceTestingReport4GroupAdd>();
		rows.add(row);
		DeviceTestingReportGroupAddForm form = new DeviceTestingReportGroupAddForm();
		form.setItems(rows);
		InitializedVariable.factory.newPage(DeviceTestingReportGroupAddForm.class, DeviceTestingReportGroupAddForm.class, form, new ViewerContext());
		BeanPanel<?> page = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		page.updateUI();
		ListViewer<?> list = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		// Row 0, the only row, is selected so the editor opens it.
		Forms.select(list, 0);

		EditorButtonInAsyncList editor = new EditorButtonInAsyncList();
		editor.setContext(list.getViewerContext());
		// The editor takes the list's viewer context and opens the selected row.
		editor.actionPerformed(null);
		// An empty task waits until Swing events queued so far have run, so the row's form is the
		// current panel when it is read.
		SwingUtilities.invokeAndWait(() -> {});
		BeanPanel<?> rowForm = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		assertEquals(row, rowForm.getObject());
		rowForm.setObject(row);
		// OK is fired on the Swing event thread, and the test waits for it to finish before
		// checking the row.
		SwingUtilities.invokeAndWait(() -> rowForm.getBVAbyClass(DeviceTestingReport4GroupOkWithoutSave.class).actionPerformed(null));
		assertEquals("нет", row.getStatusAdd());
		assertEquals("1. У ТС нет прибора навигации.", row.getErrorExtension());
		// "0 из 1": none of the form's one row may get a protocol.
		assertEquals("0 из 1", form.getCountAllowCreate());
	}

	/**
	 * Saves a transport with contract "Д-" plus its garage number and reads it back. When a device
	 * code is given, it also saves a device with that code and a link of it to the transport. A
	 * null code leaves the transport without a link.
	 */
	private static Transport transport(String garageNum, String device) {
		Transport t = new Transport();
		t.setGarageNum(garageNum);
		t.setContractNumber("Д-" + garageNum);
		TransportWSProxy transports = (TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class);
		t = (Transport) transports._universalGetCurrentObject(InitializedVariable.context, ((Transport) transports._universalSave(InitializedVariable.context, t)).getId());
		if (device != null) {
			NavigationDevice d = new NavigationDevice();
			d.setCode(device);
			Transport2DeviceLink link = new Transport2DeviceLink();
			link.setTransport(t);
			link.setDevice((NavigationDevice) ((UniversalProxy) CurrentProxyFactory.getProxy(NavigationDevice.class))._universalSave(InitializedVariable.context, d));
			((UniversalProxy) CurrentProxyFactory.getProxy(Transport2DeviceLink.class))._universalSave(InitializedVariable.context, link);
		}
		return t;
	}

	/**
	 * Selects the given row indexes, then fires a new DeviceTestingReportGroupSelectedSave that
	 * gets the page's panel context.
	 */
	private static void save(BeanPanel<?> page, ListViewer<?> list, int... rows) throws Exception {
		Forms.select(list, rows);
		DeviceTestingReportGroupSelectedSave save = new DeviceTestingReportGroupSelectedSave();
		save.setContext(page.getPanelContext());
		save.actionPerformed(null);
	}

	@Test
	public void savesAProtocolForEachRowMarkedYes() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		List<DeviceTestingReport4GroupAdd> rows = new ArrayList<DeviceTestingReport4GroupAdd>();
		for (Transport t : new Transport[] { transport("301", null), transport("302", "3020"), transport("303", "3030") }) {
			DeviceTestingReport4GroupAdd row = new DeviceTestingReport4GroupAdd();
			row.setTransport(t);
			row.setDevice(SetNavigationDeviceFromLink.getNavigationDeviceFromLinc(t));
			DeviceTestingReportGroupAddButton.checkCreated(row, false);
			rows.add(row);
		}
		DeviceTestingReportList protocols = new DeviceTestingReportList();
		// A protocol list page is made only so its "items" viewer context can be handed to the
		// form when it opens.
		BeanPanel<JComponent> listPage = SwingFactory.getInstance().createPanel(null, DeviceTestingReportList.class, protocols, new ViewerContext(), "");
		listPage.setObject(protocols);
		DeviceTestingReportGroupAddForm form = new DeviceTestingReportGroupAddForm();
		form.setItems(rows);
		DeviceTestingReportWSProxy reports = (DeviceTestingReportWSProxy) CurrentProxyFactory.getProxy(DeviceTestingReport.class);
		List<Object> messages = Messages.recorded(() -> { // (the form opened by the factory that shows the messages)
			// The form opens in the list viewer's context of the protocol page.
			InitializedVariable.factory.newPage(DeviceTestingReportGroupAddForm.class, DeviceTestingReportGroupAddForm.class, form,
					((ListViewer<?>) listPage.getPresentatorForName("items").getViewer()).getViewerContext());
			BeanPanel<?> page = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
			page.updateUI();
			ListViewer<?> list = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
			// Lets queued Swing events finish before rows are selected.
			SwingUtilities.invokeAndWait(() -> {});
			save(page, list, 0); // the row marked "нет" alone
			// Saving only row 0, the transport with no device, stores no protocol.
			assertEquals(0, (int) reports.getCount(InitializedVariable.context, new DeviceTestingReportSearchCriteria()));
			// All three rows selected; only the two rows with devices lead to protocols.
			save(page, list, 0, 1, 2);
		});
		// Message 0 comes from the first save and message 1 from the second, in the order
		// Messages.recorded kept them.
		assertTrue(((CommonMessage) messages.get(0)).getMessage().contains("Нет доступных для сохранения объектов"));
		assertTrue(((CommonMessage) messages.get(1)).getMessage().contains("Создано протоколов : 2 из выбранных : 3"));
		DeviceTestingReportSearchCriteria sc = new DeviceTestingReportSearchCriteria();
		sc.setTransportIdList(new Long[] { rows.get(2).getTransport().getId() });
		// The protocol of transport 303 is found by its transport id and carries device 3030 from
		// that transport's link.
		DeviceTestingReport made = reports.getList(InitializedVariable.context, sc).getObjList()[0];
		assertEquals("3030", made.getDevice().getCode());
		// Two protocols in total, for transports 302 and 303.
		assertEquals(2, (int) reports.getCount(InitializedVariable.context, new DeviceTestingReportSearchCriteria()));
	}
}
