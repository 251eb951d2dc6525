package ru.raltezo.vms.calltransport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;

import javax.swing.SwingUtilities;
import javax.xml.ws.Endpoint;

import org.junit.Test;

import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.common.SysProperties;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.calltransport.calls.sip.SipTelephone;
import standin.telephony.TelephonyService;

/**
 * The call panel ("Отобразить данные звонков") over the SIP telephone: each call gets a row of its
 * own on the panel, is connected by the telephony service, and ends on hang-up.
 */
public class SystemCallTest {

	/**
	 * Binding port 0 yields a free port. The socket is closed on return so that the service can
	 * bind the port.
	 */
	private static String freeUrl() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			return "http://localhost:" + s.getLocalPort() + "/voip";
		}
	}

	/**
	 * Waits up to 100 × 100 ms = 10 s. It then asserts, so a timeout reports the last status seen.
	 */
	private static void await(TransportCall c, int status) throws InterruptedException {
		for (int i = 0; i < 100 && c.getStatus() != status; i++)
			Thread.sleep(100);
		assertEquals(status, c.getStatus());
	}

	@Test
	public void callsGetRowsAndEnd() throws Exception {
		String service = freeUrl(), callback = freeUrl();
		File settings = File.createTempFile("client", ".properties");
		settings.deleteOnExit();
		try (FileWriter w = new FileWriter(settings)) {
			w.write("sip.service.url=" + service + "\nsip.callback.url=" + callback + "\n");
		}
		System.setProperty("client.properties", settings.getPath());
		// The properties are reloaded so the URLs written above take effect before the service and
		// the telephone start.
		SysProperties.reloadProperties();
		Endpoint.publish(service, new TelephonyService(callback));
		InitializedVariable.factory = SwingFactory.getInstance();
		SystemCall.telephone = new SipTelephone("pbx.local", "operator", "secret");
		Thread.sleep(4000); // the service's READY and the account's registration
		// Calls are kept in SystemCall.calls in the order they are made, which the indexes below
		// rely on.
		SystemCall.call(null, "79001110001");
		SystemCall.call(null, "79001110002");
		TransportCall first = SystemCall.calls.get(0);
		await(first, SystemCall.CONNECTED);
		await(SystemCall.calls.get(1), SystemCall.CONNECTED);
		// The panel is read on the event thread, where its rows are added.
		SwingUtilities.invokeAndWait(() -> assertEquals(2, SystemCall.callsPanel.getComponentCount()));
		SystemCall.hangUpTC(first);
		await(first, SystemCall.NONE);
		for (int i = 0; i < 50 && first.getDateOut() == null; i++)
			Thread.sleep(100); // the status is set before the end's date
		assertNotNull(first.getDateOut());
	}
}
