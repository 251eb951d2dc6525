/*
 * Sets a vehicle's status through the service call keyed by mobile device code, then reads the
 * first row of the status link list and checks its text. The status, vehicle, device and their
 * link are stored first, because the call names the vehicle only by the code MD1 of its linked
 * device.
 */
package ru.raltezo.vms.ui.transport.status;

import static org.junit.Assert.assertEquals;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.vms.entities.MobileDevice;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.Transport2MobileDeviceLink;
import ru.branerix.ws.objects.vms.entities.Transport2StatusLink;
import ru.branerix.ws.objects.vms.entities.TransportStatus;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;

/**
 * A status set "для СМП" through the vehicle's mobile device is recorded as the vehicle's link to it
 * from then on: the status history and the "Статус ТС" picker of "Журнал диспетчера" list it.
 */
public class Transport2StatusLinkListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	private static Object save(Object o) {
		// Saves through the proxy of the object's runtime class and returns the stored copy, whose
		// id the later link and the status call rely on.
		return ((UniversalProxy) CurrentProxyFactory.getProxy(o.getClass()))._universalSave(InitializedVariable.context, o);
	}

	@Test(timeout = 30000)
	public void statusSetByDeviceCodeIsListed() {
		TransportStatus status = new TransportStatus();
		status.setDescription("На вызове");
		status = (TransportStatus) save(status);
		Transport t = new Transport();
		t.setRegNum("А001АА");
		Transport2MobileDeviceLink link = new Transport2MobileDeviceLink();
		link.setTransport((Transport) save(t));
		MobileDevice device = new MobileDevice();
		device.setCode("MD1");
		link.setDevice((MobileDevice) save(device));
		save(link);
		((TransportWSProxy) CurrentProxyFactory.getProxy(Transport.class)).updateTransportStatusByCode(InitializedVariable.context, "MD1", status.getId());

		Transport2StatusLink recorded = new Transport2StatusLinkList("").getItems().get(0);
		// replaceAll drops everything from the first " с " to the end, so only the vehicle and
		// status part of the text is compared.
		assertEquals("ТС: А001АА -> На вызове", Transport2StatusLinkDirectoryViewer.showLinkInfo(recorded).replaceAll(" с .*", ""));
	}
}
