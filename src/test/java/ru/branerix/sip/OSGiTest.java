/*
 * Writes client settings that hold a service URL and a callback URL, each on its own free port. It
 * then publishes TelephonyService at the service URL and starts OSGi with a listener that records
 * each event as a string in a queue. Each step waits up to 10 seconds for the next event and
 * checks it, in order: READY, the outgoing call's id, its states, and Ended after hangup. The
 * finally block stops the service and restores the settings whether or not a check fails.
 */
package ru.branerix.sip;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.xml.ws.Endpoint;

import org.junit.Test;

import ru.branerix.common.SysProperties;
import standin.telephony.TelephonyService;

/**
 * A call placed through OSGi against the telephony stand-in: the client is told READY, the call's
 * id, its states, and its end after the hangup.
 */
public class OSGiTest {

	/**
	 * Binds port 0 to learn a free port, then closes the socket and returns the number for later
	 * use.
	 */
	private static int freePort() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	@Test
	public void callIsReportedBack() throws Exception {
		// Two separate ports, so the service and the callback endpoint can both listen at once.
		String serviceUrl = "http://localhost:" + freePort() + "/voip", callbackUrl = "http://localhost:" + freePort() + "/voip";
		File settings = File.createTempFile("client", ".properties");
		settings.deleteOnExit();
		try (FileWriter w = new FileWriter(settings)) {
			w.write("sip.service.url=" + serviceUrl + "\nsip.callback.url=" + callbackUrl + "\n");
		}
		// The settings must be loaded before OSGi.init, which is where the client gets the service
		// and callback URLs.
		System.setProperty("client.properties", settings.getPath());
		SysProperties.reloadProperties();
		// The service is published before init so the client can reach it straight away.
		Endpoint service = Endpoint.publish(serviceUrl, new TelephonyService(callbackUrl));
		try {
			// A blocking queue lets poll wait for events, and a timeout gives null, which fails
			// the equals check.
			BlockingQueue<String> events = new LinkedBlockingQueue<>();
			OSGi.init(new VOIPLink() {
				public void incomingCall(String id, String address) {
					events.add("in " + id + " " + address);
				}

				public void outgoingCall(String id, String address) {
					events.add("out " + id + " " + address);
				}

				public void state(String id, String state) {
					events.add(id + " " + state);
				}
			});
			// The first event is the service itself reporting READY under the id "System".
			assertEquals("System READY", events.poll(10, TimeUnit.SECONDS));
			Map<String, String> account = new HashMap<>();
			account.put("USER_ID", "operator@sip.local");
			account.put("SERVER_ADDRESS", "sip.local");
			OSGi.register(account);
			OSGi.call("70000000000");
			// The outgoing address is built from the dialled number and the account's
			// SERVER_ADDRESS.
			assertEquals("out call1 sip:70000000000@sip.local", events.poll(10, TimeUnit.SECONDS));
			assertEquals("call1 Connecting", events.poll(10, TimeUnit.SECONDS));
			assertEquals("call1 Connected", events.poll(10, TimeUnit.SECONDS));
			// The id reported by outgoingCall is the one passed to hangup.
			OSGi.hangup("call1");
			assertEquals("call1 Ended", events.poll(10, TimeUnit.SECONDS));
		} finally {
			// Stops the endpoint and clears the property, then reloads settings, so later tests do
			// not see these URLs.
			service.stop();
			System.clearProperty("client.properties");
			SysProperties.reloadProperties();
		}
	}
}
