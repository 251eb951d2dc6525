/*
 * Opens the RadioBeaconList page under the "radiobeacon" key and adds a beacon through its Adder
 * and form. It checks what the form offers, what it saves and what the list then shows. A second
 * test feeds ConverterMessage2NDData a built text message for a saved beacon and checks the
 * position of the NDData it stores.
 */
package ru.raltezo.vms.ui.navigationdevice.radiobeacon;

import static org.junit.Assert.assertEquals;
import static ru.raltezo.vms.ui.Forms.*;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.navigationdevice.OKSaveNavigationDevice;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.ws.objects.vms.NDDataSearchCriteria;
import ru.branerix.ws.objects.vms.NavigationDeviceSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;
import ru.branerix.ws.objects.vms.entities.RecordType;
import standin.services.StandInSession;

/**
 * "Радиомаяки": a new beacon's form offers the radio beacon types by their code; the one picked shows its maker and is
 * saved with the beacon, which the list then shows.
 */
public class RadioBeaconFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Saves a device type. Only a type whose plugin name is "radiobeacon" is expected among the
	 * beacon form's choices.
	 */
	static NavigationDeviceType type(String code, String description, String plugin) {
		NavigationDeviceType t = new NavigationDeviceType();
		t.setCode(code);
		t.setDescription(description);
		t.setPluginName(plugin);
		return (NavigationDeviceType) save(NavigationDeviceType.class, t);
	}

	@Test
	public void beaconIsMadeWithItsType() throws Exception {
		type("GT", "Галилео", null);
		type("COSPAS", "КОСПАС-САРСАТ", "radiobeacon");
		BeanPanel<?> page = open(RadioBeaconList.class, new RadioBeaconList(""), "radiobeacon");
		ListViewer<?> beacons = list(page, "items");
		RadioBeaconList.Adder adder = new RadioBeaconList.Adder();
		// The adder gets the same key as the page, "radiobeacon", before it runs.
		adder.setKeyView("radiobeacon");
		run(adder, beacons);
		BeanPanel<?> form = current();
		assertEquals("Радиомаяк", form.getTitle());
		// Only COSPAS is expected, because GT has no plugin name and is left out.
		assertEquals(java.util.Arrays.asList("COSPAS"), ((NavigationDeviceTypeCodeViewer<?>) form.getPresentatorForName("deviceType").getViewer()).getDirectoryItems());
		set(form, "deviceType", "COSPAS");
		set(form, "code", "RB-1");
		set(form, "name", "Маяк судна Восток");
		// Choosing the code fills the maker with that type's description.
		assertEquals("КОСПАС-САРСАТ", form.getPresentatorForName("manufacturer").getViewer().getValue());
		press(form, OKSaveNavigationDevice.class);

		// Read straight from the services to see what OKSaveNavigationDevice stored.
		NavigationDevice saved = ((NavigationDeviceWSProxy) CurrentProxyFactory.getProxy(NavigationDevice.class)).getList(InitializedVariable.context, new NavigationDeviceSearchCriteria()).getObjList()[0];
		assertEquals("RB-1", saved.getCode());
		assertEquals("COSPAS", saved.getDeviceType().getCode());
		ListViewer<?> listed = list(open(RadioBeaconList.class, new RadioBeaconList(""), "radiobeacon"), "items");
		select(listed, 0); // the list fills itself once shown
		assertEquals(1, listed.getTM().getRowCount());
	}

	@Test
	public void beaconInTheSouthWestIsPlacedThere() throws Exception {
		NavigationDevice beacon = new NavigationDevice();
		beacon.setCode("RB-2");
		// The message below carries the same value after CMC REF.
		beacon.setImei("2DCC1234");
		save(NavigationDevice.class, beacon);
		RecordType byTime = new RecordType();
		byTime.setCode("T");
		byTime.setDescription("по времени");
		// The record type with code T is saved before the conversion runs.
		save(RecordType.class, byTime);
		// 30 hex digits: format flag, south flag, 55 degrees, west flag, 37 degrees; no offsets
		StringBuilder bits = new StringBuilder("1" + "0".repeat(119));
		// Each replace swaps in exactly as many characters as it removes, so the length stays 120.
		// In binary, 0110111 is 55 and 00100101 is 37.
		bits.replace(40, 48, "1" + "0110111").replace(50, 59, "1" + "00100101").setCharAt(86, '1');
		String text = "CMC REF: 2DCC1234     \n30-HEX MSG: " + new java.math.BigInteger(bits.toString(), 2).toString(16).toUpperCase() + " HOMING: NIL\n";

		// The date passed is the current time.
		ConverterMessage2NDData.converter2(text, new java.util.Date());

		NDData d = ((NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class)).getList(InitializedVariable.context, new NDDataSearchCriteria()).getObjList()[0];
		// South and west turn into negative latitude and longitude.
		assertEquals(Double.valueOf(-55), d.getLat());
		assertEquals(Double.valueOf(-37), d.getLon());
	}
}
