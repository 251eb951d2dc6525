package ru.raltezo.vms.ui.transport.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static ru.raltezo.vms.ui.Forms.*;

import java.util.Date;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.vms.ui.navigationdevice.NavigationDeviceDirectoryViewerWithCheckDoc;
import ru.raltezo.vms.ui.navigationdevice.OKNavigationDeviceDirectoryListWithCheckDoc;
import ru.raltezo.vms.ui.transport.OkSelectTransportUIWithCheckDoc;
import ru.raltezo.vms.ui.transport.TransportDirectoryViewerWithCheckDoc;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.dialog.CommonMessage;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.NavigationDeviceUI;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.entities.DeviceTestingReport;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import standin.services.StandInSession;

/**
 * "Протоколы подключения и тестирования": the protocol form's vehicle picker refuses a vehicle without a contract
 * number; its status moves through Сформирован, Выдан and Аннулирован, each stamping its date. The device picker checks
 * the contract number of the vehicle the device is linked to now, and the form takes that vehicle.
 */
public class DeviceTestingReportFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Both the garage and registration numbers are set to regNum. A null contract makes the
	 * vehicle one that the picker refuses.
	 */
	static Transport transport(String regNum, String contract) {
		Transport t = new Transport();
		t.setGarageNum(regNum);
		t.setRegNum(regNum);
		t.setContractNumber(contract);
		return (Transport) save(Transport.class, t);
	}

	/**
	 * Reads what the named field's viewer holds now, which is what the form shows.
	 */
	static Object value(BeanPanel<?> form, String field) {
		return form.getPresentatorForName(field).getViewer().getValue();
	}

	@Test
	public void pickerRefusesAVehicleWithoutContractAndStatusStampsDates() throws Exception {
		transport("А100АА", "Д-1");
		transport("А200АА", null);
		DeviceTestingReport r = new DeviceTestingReport();
		r.setReportNum("П-1");
		save(DeviceTestingReport.class, r);

		// After the list opens, the add action puts the new protocol form up, and current() then
		// gives that form.
		ListViewer<?> protocols = list(open(DeviceTestingReportList.class, new DeviceTestingReportList(), ""), "items");
		run(new DeviceTestingReportList.Adder(), protocols);
		BeanPanel<?> form = current();
		TransportDirectoryViewerWithCheckDoc<?> picker = (TransportDirectoryViewerWithCheckDoc<?>) form.getPresentatorForName("transport").getViewer();
		// The picker button runs on the Swing event thread, and the vehicle list it opens is taken
		// next by current().
		SwingUtilities.invokeAndWait(picker::buttonActionPerfomed);
		BeanPanel<?> vehicles = current();
		ListViewer<?> rows = list(vehicles, "items");
		select(rows, 1);
		List<?> items = (List<?>) rows.getValue();
		// The test does not fix the row order, so the index of the vehicle without a contract is
		// looked up: 0 if it heads the list, 1 otherwise.
		int without = "А200АА".equals(((TransportUI) items.get(0)).getRegNum()) ? 0 : 1;
		select(rows, without);
		press(vehicles, OkSelectTransportUIWithCheckDoc.class);
		// The refusal shows the message and keeps the vehicle list open. Cancelling the list then
		// leaves the form's vehicle empty.
		assertEquals("Нет номера договора у транспортного средства!", ((CommonMessage) messages.get(0)).getMessage().trim());
		assertEquals(vehicles, current());
		press(vehicles, PanelContext.CancelButton.class);
		assertNull(value(form, "transport"));
		press(form, PanelContext.CancelButton.class);

		select(protocols, 0);
		run(new DeviceTestingReportList.Editor(), protocols);
		form = current();
		// Each status step stamps only its own date. Each later date is still null until its own
		// status is set.
		assertNull(value(form, "reportDate"));
		set(form, "status", DeviceTestingReportList.firstStatusName);
		assertNotNull((Date) value(form, "reportDate"));
		assertNull(value(form, "dateOfIssue"));
		set(form, "status", DeviceTestingReportList.secondStatusName);
		assertNotNull((Date) value(form, "dateOfIssue"));
		assertNull(value(form, "dateOfCancellation"));
		set(form, "status", DeviceTestingReportList.thirdStatusName);
		assertNotNull((Date) value(form, "dateOfCancellation"));
	}

	/**
	 * Saves a link that began fromDaysAgo days back and ended tillDaysAgo days back, or has no end
	 * when tillDaysAgo is null. For example, 20 and 15 give a span from twenty to fifteen days
	 * ago, at 86 400 000 ms a day.
	 */
	static Transport2DeviceLink link(NavigationDevice device, Transport t, int fromDaysAgo, Integer tillDaysAgo) {
		Transport2DeviceLink l = new Transport2DeviceLink();
		l.setDevice(device);
		l.setTransport(t);
		l.setBeginDate(new Date(System.currentTimeMillis() - fromDaysAgo * 86400000L));
		l.setEndDate(tillDaysAgo == null ? null : new Date(System.currentTimeMillis() - tillDaysAgo * 86400000L));
		return (Transport2DeviceLink) save(Transport2DeviceLink.class, l);
	}

	@Test
	public void devicePickerChecksTheVehicleLinkedNow() throws Exception {
		NavigationDevice device = new NavigationDevice();
		device.setCode("301");
		device.setName("Трекер 301");
		device = (NavigationDevice) save(NavigationDevice.class, device);
		NavigationDevice other = new NavigationDevice();
		other.setCode("302");
		other.setName("Трекер 302");
		Transport now = transport("А400АА", "Д-4");
		// The device is linked three times. The other device held the contracted vehicle from 20
		// to 15 days ago. The tested device had a vehicle without a contract from 10 to 5 days
		// ago, and the contracted vehicle from 4 days ago with no end, so only that last link
		// covers now.
		link((NavigationDevice) save(NavigationDevice.class, other), now, 20, 15);
		link(device, transport("А300АА", null), 10, 5);
		link(device, now, 4, null);

		ListViewer<?> protocols = list(open(DeviceTestingReportList.class, new DeviceTestingReportList(), ""), "items");
		run(new DeviceTestingReportList.Adder(), protocols);
		BeanPanel<?> form = current();
		NavigationDeviceDirectoryViewerWithCheckDoc<?> picker = (NavigationDeviceDirectoryViewerWithCheckDoc<?>) form.getPresentatorForName("device").getViewer();
		SwingUtilities.invokeAndWait(picker::buttonActionPerfomed);
		BeanPanel<?> devices = current();
		ListViewer<?> rows = list(devices, "items");
		// Row 0 is taken if it holds the tested device, otherwise row 1, since the test does not
		// fix the order of the two devices.
		select(rows, 0);
		if (!device.getId().equals(((NavigationDeviceUI) rows.getSelectedItems().get(0)).getId()))
			select(rows, 1);
		press(devices, OKNavigationDeviceDirectoryListWithCheckDoc.class);
		// No message appears, because the check looks at the vehicle linked now, which has
		// contract Д-4, and not at the earlier vehicle without one.
		assertEquals(0, messages.size());
		assertEquals(device.getId(), ((NavigationDevice) value(form, "device")).getId());
		assertEquals("А400АА", ((Transport) value(form, "transport")).getRegNum());
		// the vehicle chosen again takes the device linked to it now
		set(form, "transport", null);
		set(form, "transport", now);
		assertEquals(device.getId(), ((NavigationDevice) value(form, "device")).getId());
	}
}
