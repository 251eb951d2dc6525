package ru.raltezo.vms.ui.tracks.editortrack;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import standin.services.StandInSession;

/**
 * "Редактирование треков": "Получить прибор" finds the device linked to the chosen transport.
 */
public class EditorTrackDeviceTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void deviceOfTheTransportIsFound() {
		Transport t = new Transport();
		t.setGarageNum("T-1");
		t = (Transport) ManagerBD.universalSave(CurrentProxyFactory.getProxy(Transport.class), t);
		NavigationDevice d = new NavigationDevice();
		d.setCode("77");
		d = (NavigationDevice) ManagerBD.universalSave(CurrentProxyFactory.getProxy(NavigationDevice.class), d);
		Transport2DeviceLink l = new Transport2DeviceLink();
		l.setTransport(t);
		l.setDevice(d);
		l.setBeginDate(new Date(System.currentTimeMillis() - 86400000L));
		ManagerBD.universalSave(CurrentProxyFactory.getProxy(Transport2DeviceLink.class), l);

		assertEquals(d.getId(), EditorTrack.getDevice(new Date(), t).getId());
	}
}
