/*
 * Keeps one ClientEndpoint per application name and routes subscribe and unsubscribe calls to it.
 * getEndpoint, synchronized on the class, returns the cached endpoint, or connects a new one when
 * none exists or the old one reports closed. All traffic for an application therefore shares one
 * connection. Each subscription gets a ClientHandler bound to the listener and to the method name
 * from its options.
 */
package ru.branerix.websocket.client;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import javax.websocket.ContainerProvider;

import ru.branerix.common.SysProperties;
import ru.branerix.websocket.transport.SubscribingOptions;
import ru.branerix.websocket.transport.UnsubscribingOptions;

/**
 * Subscriptions of the client's listeners to the websocket endpoint of a services application.
 * One connection per application, opened on first use at the address of the setting
 * "&lt;application&gt;.websocket.url" and opened anew once it has closed.
 */
public final class SocketClientFactory {

	/**
	 * Application used by the two-argument subscribe; its setting key is "vms-ws.websocket.url".
	 */
	private static final String DEFAULT_APP = "vms-ws";
	/**
	 * Guarded by the class lock, and touched only inside getEndpoint.
	 */
	private static final Map<String, ClientEndpoint> endpoints = new HashMap<>();

	private SocketClientFactory() {
	}

	public static <T> String subscribe(Object listener, SubscribingOptions<T> options) throws Exception {
		return subscribe(listener, options, DEFAULT_APP);
	}

	/**
	 * @return the sid of the subscription, to unsubscribe with
	 */
	public static <T> String subscribe(Object listener, SubscribingOptions<T> options, String appName)
			throws Exception {
		return getEndpoint(appName).subscribe(options, new ClientHandler(listener, options.getMethodName()));
	}

	public static void unsubscribe(UnsubscribingOptions options, String appName) throws Exception {
		getEndpoint(appName).unsubscribe(options);
	}

	private static synchronized ClientEndpoint getEndpoint(String appName) throws Exception {
		ClientEndpoint endpoint = endpoints.get(appName);
		// A closed endpoint is replaced by a new one, not reopened.
		if (endpoint == null || endpoint.isClosed()) {
			// The application name is lower-cased to build the key. A missing setting fails before
			// any connection is attempted.
			String url = SysProperties.getProperty(appName.toLowerCase() + ".websocket.url", null);
			if (url == null) {
				throw new IllegalStateException("No websocket address of '" + appName + "' in the settings");
			}
			endpoint = new ClientEndpoint();
			// The connection is made while holding the lock, so other callers wait for the
			// handshake. If it throws, nothing is cached and the next call tries again.
			ContainerProvider.getWebSocketContainer().connectToServer(endpoint, URI.create(url));
			endpoints.put(appName, endpoint);
		}
		return endpoint;
	}
}
