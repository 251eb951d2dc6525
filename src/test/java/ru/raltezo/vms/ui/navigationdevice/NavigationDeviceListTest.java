/*
 * Exercises the navigation device list's own create, edit, load and remove methods against stored
 * data, saving through the list's proxy as the form's OK would, and checks the criteria a radio
 * beacon list builds. The stored helper loads all devices with empty criteria, so its counts
 * include every stored device.
 */
package ru.raltezo.vms.ui.navigationdevice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.client.soap.proxy.vms.NavigationDeviceTypeWSProxy;
import ru.branerix.ws.objects.vms.NavigationDeviceSearchCriteria;
import ru.branerix.ws.objects.vms.NavigationDeviceUI;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;
import ru.branerix.ws.objects.vms.entities.ext.NavigationDeviceExt;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.vms.ui.navigationdevice.radiobeacon.RadioBeaconList;
import standin.services.StandInSession;

/**
 * Navigation devices: new and edited devices are saved as the form's OK does, the list's editor loads the stored
 * one, the remover deletes; the radio beacons list narrows its criteria to the radio beacon device types.
 */
public class NavigationDeviceListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Sets code and name on whatever object createItems or editItems returned, then saves it
	 * through the list's own proxy.
	 */
	private static void save(NavigationDeviceList devices, NavigationDeviceExt device, String code, String name) {
		device.setCode(code);
		device.setName(name);
		ManagerBD.universalSave(devices.proxy, device);
	}

	/**
	 * Empty criteria mean no filter; the cast takes the result to be a device array.
	 */
	private static NavigationDevice[] stored(NavigationDeviceList devices) {
		return (NavigationDevice[]) devices.proxy._universalLoadList(InitializedVariable.context, new NavigationDeviceSearchCriteria()).getObjList();
	}

	@Test
	public void addEditRemove() {
		InitializedVariable.setWorkplaceId(2L, "devices"); // as the menu opens it: the edit tabs follow the work place
		NavigationDeviceList devices = new NavigationDeviceList("devices");
		// createItems only builds the object; nothing is stored until the save.
		save(devices, devices.createItems(), "101", "Трекер автобуса 12");
		save(devices, devices.createItems(), "102", "Трекер автобуса 7");
		NavigationDevice[] rows = stored(devices);
		assertEquals(2, rows.length);

		NavigationDeviceUI row = new NavigationDeviceUI();
		// The test takes load order to be save order: rows[1] is device 102 and rows[0] is device
		// 101.
		row.setId(rows[1].getId());
		// editItems gets a UI row holding only the id; the object it returns is renamed and saved.
		save(devices, devices.editItems(row), "102", "Трекер автобуса 7а");
		// editItemsInt loads by id, so this reads the stored name back.
		assertEquals("Трекер автобуса 7а", devices.editItemsInt(row.getId()).getName());

		row.setId(rows[0].getId());
		// The same row object, now holding the first device's id, goes to the remover.
		devices.removeItems(row);
		rows = stored(devices);
		assertEquals(1, rows.length);
		assertEquals("102", rows[0].getCode());
	}

	@Test
	public void radioBeaconsListAsksForRadioBeaconTypes() {
		NavigationDeviceType type = new NavigationDeviceType();
		type.setCode("RB");
		type.setPluginName("radiobeacon");
		// Only this type is saved with that plugin name, and the assertion expects its id alone in
		// the criteria.
		type = ((NavigationDeviceTypeWSProxy) CurrentProxyFactory.getProxy(NavigationDeviceType.class)).save(InitializedVariable.context, type);

		RadioBeaconList beacons = new RadioBeaconList("");
		// The criteria are read from the items as the constructor built them; no refresh is
		// called.
		NavigationDeviceSearchCriteria sc = (NavigationDeviceSearchCriteria) ((ObjectUIList<?>) beacons.getItems()).getSearchCriteria();
		assertArrayEquals(new Long[] { type.getId() }, sc.getDeviceTypeIdList());
	}
}
