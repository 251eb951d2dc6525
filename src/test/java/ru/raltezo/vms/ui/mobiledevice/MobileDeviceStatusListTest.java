/*
 * Builds two vehicle-to-device links through the generic save path, opens the mobile device status
 * list, checks its rows, then waits for the list's refresh flag before tearing it down. The helper
 * saves the vehicle and the device first, so the link holds the stored objects those save calls
 * return.
 */
package ru.raltezo.vms.ui.mobiledevice;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.ws.objects.vms.entities.MobileDevice;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2MobileDeviceLink;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import standin.services.StandInSession;

/** "Слежение за мобильными устройствами" lists the devices linked now to vehicles that admin made, with his primary group. */
public class MobileDeviceStatusListTest {

	/**
	 * A JUnit class rule wraps all tests of the class once, not each test.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	private static void link(String regNum, String code) {
		Transport t = new Transport();
		t.setRegNum(regNum);
		MobileDevice d = new MobileDevice();
		d.setCode(code);
		Transport2MobileDeviceLink link = new Transport2MobileDeviceLink();
		link.setTransport((Transport) ManagerBD.universalSave(CurrentProxyFactory.getProxy(Transport.class), t));
		link.setDevice((MobileDevice) ManagerBD.universalSave(CurrentProxyFactory.getProxy(MobileDevice.class), d));
		// One hour back (60 × 60 × 1000 = 3600000 ms), with no end date, so the link is already in
		// force when the list queries.
		link.setBeginDate(new Date(System.currentTimeMillis() - 3600000L));
		ManagerBD.universalSave(CurrentProxyFactory.getProxy(Transport2MobileDeviceLink.class), link);
	}

	@Test
	public void listsTheLinkedDevicesWithTheirVehiclesAndGroup() throws Exception {
		link("А123ВС76", "M1");
		link("В456ОР76", "M2");
		// The list is built with an empty string argument, and its items are read right after
		// without any explicit refresh call.
		MobileDeviceStatusList list = new MobileDeviceStatusList("");
		assertEquals(2, list.getItems().size());
		// The test expects rows in saving order, so index 1 is the second link saved.
		assertEquals("В456ОР76", list.getItems().get(1).getRegNum());
		assertEquals("M2", list.getItems().get(1).getCodeMD());
		assertEquals("Диспетчеры", list.getItems().get(1).getGroupTS());
		while (!list.isRefreshData()) // its refresh thread has begun: stopped as closing the screen does
			Thread.sleep(10);
		// Teardown runs only once the flag is set, so it reaches a refresh thread that has
		// started.
		list.beforeDestroy(null);
	}
}
