/*
 * Starts the SOAP services and a websocket host on free local ports, points the client settings at
 * them through a temporary client.properties file, and subscribes an auto-refreshing event list to
 * initiator 5. It then saves an event of initiator 6 followed by one of initiator 5, and takes the
 * first change the list reports, which must be the initiator 5 event. The finally block closes the
 * connections, stops both servers and clears the settings property, then reloads the properties so
 * later code reads its own settings.
 */
package ru.raltezo.vms.ui.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.util.Date;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.glassfish.tyrus.server.Server;
import org.junit.Test;

import ru.branerix.client.ServicesConnection;
import ru.branerix.client.soap.proxy.vms.EventWSProxy;
import ru.branerix.common.SysProperties;
import ru.branerix.websocket.server.SocketEndpoint;
import ru.branerix.ws.objects.events.EventSearchCriteria;
import ru.branerix.ws.objects.events.EventUI;
import ru.branerix.ws.objects.events.entities.Event;
import ru.raltezo.common.core.InitializedVariable;
import standin.services.ServicesStandIn;
import standin.websocket.SocketHost;

/**
 * The events list with auto refresh subscribes to the events of its initiators; a new event saved
 * to the services is pushed through the websocket endpoint on this machine into the list, while an
 * event of another device is not sent to it.
 */
public class ObjectUIListWithAutoRefreshTest {

	@Test
	public void savedEventOfSubscribedInitiatorIsPushedToTheList() throws Exception {
		ServicesStandIn standIn = new ServicesStandIn();
		// Port 0 lets the services take a free port, which start returns.
		int port = standIn.start(0);
		int wsPort;
		// A server socket on port 0 is opened and closed at once, only to learn a free port number
		// for the websocket host.
		try (ServerSocket s = new ServerSocket(0)) {
			wsPort = s.getLocalPort();
		}
		Server ws = SocketHost.start(wsPort, "vms-ws");
		File settings = File.createTempFile("client", ".properties");
		settings.deleteOnExit();
		try (FileWriter w = new FileWriter(settings)) {
			w.write("vms-ws.soap.services.url=http://localhost:" + port + "/vms-ws/services/\n");
			w.write("vms-ws.websocket.url=ws://localhost:" + wsPort + "/vms-ws/websocket\n");
		}
		// The client reads its URLs from the file named by this property; reloadProperties makes
		// the new file take effect now.
		System.setProperty("client.properties", settings.getPath());
		SysProperties.reloadProperties();
		InitializedVariable.context.setUserName("admin");
		try {
			ObjectUIListWithAutoRefresh<EventUI> list = new ObjectUIListWithAutoRefresh<>(EventUI.class, "");
			BlockingQueue<Object> changes = new LinkedBlockingQueue<>();
			// Every data change the list reports is queued, so the test can wait for one with a
			// timeout.
			list.addDataChangedListener(changes::add);
			EventSearchCriteria sc = new EventSearchCriteria();
			sc.setInitiatorIdList(new Long[] { 5L });
			list.startAutoRefresh2("", sc);
			// the server registers the subscription just after answering it
			for (int i = 0; i < 50 && SocketEndpoint.getSubscriberList("EventWS", "sendEvent").isEmpty(); i++)
				Thread.sleep(100);

			EventWSProxy proxy = new EventWSProxy(ServicesConnection.getConnection("vms-ws"));
			// The initiator 6 event is saved first: had it been pushed, it would be the first item
			// taken from the queue and the initiator assertion would fail.
			proxy.save(InitializedVariable.context, event(6L, "Другое устройство"));
			proxy.save(InitializedVariable.context, event(5L, "Поступил сигнал радиомаяка"));

			@SuppressWarnings("unchecked")
			List<EventUI> pushed = (List<EventUI>) changes.poll(10, TimeUnit.SECONDS);
			assertNotNull(pushed);
			assertEquals(Long.valueOf(5L), pushed.get(0).getInitiator());
			assertEquals("Поступил сигнал радиомаяка", pushed.get(0).getMessage());
		} finally {
			SocketEndpoint.closeAllConnections();
			ws.stop();
			standIn.stop();
			System.clearProperty("client.properties");
			SysProperties.reloadProperties();
		}
	}

	/**
	 * Builds an active event dated now with the given initiator and message.
	 */
	private static Event event(Long initiator, String message) {
		Event event = new Event();
		event.setInitiator(initiator);
		event.setMessage(message);
		event.setEventDate(new Date());
		event.setActive(1);
		return event;
	}
}
