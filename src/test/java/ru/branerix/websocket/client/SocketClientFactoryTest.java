/*
 * Starts a WebSocket server on a free port, points the client settings at it through a temporary
 * properties file, and subscribes a listener for NamesWS.sendList. It then has the server call
 * sendList for that subscriber and waits for the list on the client side. The system property is
 * cleared and SysProperties reloaded in finally, so later tests see the default settings again,
 * and all connections and the server are closed.
 */
package ru.branerix.websocket.client;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.glassfish.tyrus.server.Server;
import org.junit.Test;

import ru.branerix.common.SysProperties;
import ru.branerix.websocket.annotation.WebsocketService;
import ru.branerix.websocket.server.SocketEndpoint;
import ru.branerix.websocket.server.SocketServerFactory;
import ru.branerix.websocket.transport.SubscribingOptions;
import ru.branerix.ws.objects.InvocationContext;
import standin.websocket.SocketHost;

/**
 * A listener subscribed through SocketClientFactory gets the data pack the server sends to its
 * service method.
 */
public class SocketClientFactoryTest {

	@WebsocketService(name = "NamesWS")
	public interface NamesSocket {
		void sendList(List<String> names);
	}

	@Test
	public void subscriberReceivesDataPack() throws Exception {
		int port;
		// Binding port 0 makes the system pick a free port; the socket is closed again before the
		// server binds to that port.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		Server server = SocketHost.start(port, "vms-ws");
		File settings = File.createTempFile("client", ".properties");
		settings.deleteOnExit();
		try (FileWriter w = new FileWriter(settings)) {
			// The key is prefixed with the same name that is passed as the last argument to
			// subscribe.
			w.write("vms-ws.websocket.url=ws://localhost:" + port + "/vms-ws/websocket\n");
		}
		System.setProperty("client.properties", settings.getPath());
		// Without this reload the new client.properties path would not be read.
		SysProperties.reloadProperties();
		try {
			BlockingQueue<List<String>> received = new LinkedBlockingQueue<>();
			SubscribingOptions<Object> options = new SubscribingOptions<>();
			InvocationContext context = new InvocationContext();
			context.setUserName("admin");
			options.setContext(context);
			options.setServiceName("NamesWS");
			options.setMethodName("sendList");
			// The queue's add method serves as the NamesSocket implementation, so each list
			// received is queued; the returned id names this subscriber on the server.
			String sid = SocketClientFactory.subscribe((NamesSocket) received::add, options, "vms-ws");

			// the server registers the subscription just after answering it
			for (int i = 0; i < 50 && SocketEndpoint.getSubscriberList("NamesWS", "sendList").isEmpty(); i++)
				Thread.sleep(100);
			// Proxy for the subscriber with this id; calling it sends the list over the socket.
			SocketServerFactory.get(NamesSocket.class, sid).sendList(Arrays.asList("first", "second"));
			// poll returns null if nothing arrives within ten seconds, which fails the assertion.
			assertEquals(Arrays.asList("first", "second"), received.poll(10, TimeUnit.SECONDS));
		} finally {
			SocketEndpoint.closeAllConnections();
			server.stop();
			System.clearProperty("client.properties");
			SysProperties.reloadProperties();
		}
	}
}
