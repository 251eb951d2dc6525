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
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.ws.objects.vms.NavigationDeviceSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;
import standin.services.StandInSession;

/**
 * "Радиомаяки": a new beacon's form offers the radio beacon types by their code; the one picked shows its maker and is
 * saved with the beacon, which the list then shows.
 */
public class RadioBeaconFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	static NavigationDeviceType type(String code, String description, String plugin) {
		NavigationDeviceType t = new NavigationDeviceType();
		t.setCode(code);
		t.setDescription(description);
		t.setPluginName(plugin);
		return (NavigationDeviceType) save(NavigationDeviceType.class, t);
	}

	@Test
	public void beaconIsMadeWithItsType() throws Exception {
		// GT has no plugin name, so it must not be offered. Only COSPAS should be.
		type("GT", "Галилео", null);
		type("COSPAS", "КОСПАС-САРСАТ", "radiobeacon");
		BeanPanel<?> page = open(RadioBeaconList.class, new RadioBeaconList(""), "radiobeacon");
		ListViewer<?> beacons = list(page, "items");
		RadioBeaconList.Adder adder = new RadioBeaconList.Adder();
		// The adder gets the same key view the page was opened with.
		adder.setKeyView("radiobeacon");
		run(adder, beacons);
		BeanPanel<?> form = current();
		assertEquals("Радиомаяк", form.getTitle());
		// The offered directory items are type codes, not descriptions.
		assertEquals(java.util.Arrays.asList("COSPAS"), ((NavigationDeviceTypeCodeViewer<?>) form.getPresentatorForName("deviceType").getViewer()).getDirectoryItems());
		set(form, "deviceType", "COSPAS");
		set(form, "code", "RB-1");
		set(form, "name", "Маяк судна Восток");
		// Picking a type fills the maker with that type's description.
		assertEquals("КОСПАС-САРСАТ", form.getPresentatorForName("manufacturer").getViewer().getValue());
		press(form, OKSaveNavigationDevice.class);

		// Reads the first stored device, which is the only one this test makes.
		NavigationDevice saved = (NavigationDevice) ((NavigationDeviceWSProxy) CurrentProxyFactory.getProxy(NavigationDevice.class)).getList(InitializedVariable.context, new NavigationDeviceSearchCriteria()).getObjList()[0];
		assertEquals("RB-1", saved.getCode());
		assertEquals("COSPAS", saved.getDeviceType().getCode());
		ListViewer<?> listed = list(open(RadioBeaconList.class, new RadioBeaconList(""), "radiobeacon"), "items");
		select(listed, 0); // the list fills itself once shown
		assertEquals(1, listed.getTM().getRowCount());
	}
}
