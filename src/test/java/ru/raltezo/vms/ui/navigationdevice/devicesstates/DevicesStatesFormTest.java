/*
 * Saves two device types, a device of the first type linked to a vehicle, and a waybill for that
 * vehicle starting now. It then runs the movement state form twice with a different type filter.
 * The test calls refresh after each filter setter and before reading rows.
 */
package ru.raltezo.vms.ui.navigationdevice.devicesstates;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import ru.branerix.ws.objects.vms.entities.WayBill;
import standin.services.StandInSession;

/** "Состояние движения ТС": the "Тип прибора навигации" filter keeps the waybills whose vehicle has a device of that type. */
public class DevicesStatesFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Picks the proxy from the object's runtime class and returns the stored copy.
	 */
	private static Object save(Object o) {
		return ManagerBD.universalSave(CurrentProxyFactory.getProxy(o.getClass()), o);
	}

	@Test(timeout = 30000)
	public void deviceTypeFilterMatchesTheVehiclesDevice() {
		NavigationDeviceType[] types = new NavigationDeviceType[2];
		// Two types, so the second can serve as a filter that no device matches.
		for (int k = 0; k < 2; k++) {
			types[k] = new NavigationDeviceType();
			types[k].setDescription("Тип " + k);
			types[k] = (NavigationDeviceType) save(types[k]);
		}
		NavigationDevice device = new NavigationDevice();
		device.setCode("D1");
		device.setDeviceType(types[0]);
		Transport t = new Transport();
		t.setRegNum("А001АА");
		Transport2DeviceLink link = new Transport2DeviceLink();
		link.setDevice((NavigationDevice) save(device));
		link.setTransport((Transport) save(t));
		save(link);
		WayBill b = new WayBill();
		b.setTransport(link.getTransport());
		// Starts now, so the waybill falls on the current day.
		b.setStartAt(new Date());
		save(b);

		DevicesStatesForm form = new DevicesStatesForm("");
		form.setDeveiceTypeIdList(new Long[] { types[0].getId() });
		form.refresh();
		// With the first type, the waybill's vehicle is the first row.
		assertEquals("А001АА", form.getWrt()[0].getTransportRegNum());
		form.setDeveiceTypeIdList(new Long[] { types[1].getId() });
		form.refresh();
		// With the second type no rows are expected; a null array counts as zero, so either an
		// empty or a null result passes.
		assertEquals(0, form.getWrt() == null ? 0 : form.getWrt().length);
	}
}
