/*
 * InvocationHandler for proxies of classes annotated with WebsocketService. Each call sends the
 * first argument's elements to SocketEndpoint under the annotation's service name, the method name
 * and a fixed sid. Void methods push the values through notify. Methods returning a Map go through
 * invoke and return its map of futures, and any other return type throws.
 */
package ru.branerix.websocket.server;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import org.apache.log4j.Logger;

import ru.branerix.websocket.annotation.WebsocketService;

/**
 * RPC handler making invocation - using shall be very cautious 
 *
 */
class Handler implements InvocationHandler {
	private static final Logger logger = Logger.getLogger(Handler.class);

	String serviceName;
	String sid;

	protected Handler(Class<?> clazz, String sid) {
		// getAnnotation returns null for a class without WebsocketService, so construction then
		// throws NullPointerException.
		this.serviceName = clazz.getAnnotation(WebsocketService.class).name();
		this.sid = sid;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

		List<Object> values = new ArrayList<Object>(0);

		// Only the first argument is used: an array or a collection becomes the list of values.
		if (args != null && args.length > 0) {
			Object tmp = args[0];
			logger.debug("method param 0: " + (tmp == null ? null : tmp.getClass().getName()));
			// A null first argument, or a single object that is neither an array nor a collection,
			// leaves values empty.
			if (tmp != null) {
				if (tmp.getClass().isArray()) {
					values = Arrays.asList((Object[]) tmp);
				}
				else if (Collection.class.isAssignableFrom(tmp.getClass())) {
					values = new ArrayList<Object>((Collection<?>) tmp);
				}
			}
		}

		logger.debug("values to process: " + values.size());
		logger.debug("method.getReturnType(): " + method.getReturnType());

		if (method.getReturnType() == null || Void.class.equals(method.getReturnType()) || void.class.equals(method.getReturnType())) {
			// If no return type, just push the values
			SocketEndpoint.notify(serviceName, method.getName(), sid, values);
			return null;
		}

		// Checked before anything is sent, so a wrong signature fails without contacting any
		// client.
		if (!Map.class.isAssignableFrom(method.getReturnType())) {
			throw new RuntimeException("RPC method must return java.util.Map<String, ?>");
		}

		// Need return the Map future
		Map<String, Future<?>> resp = SocketEndpoint.invoke(serviceName, method.getName(), sid, values);
		return resp;
	}
}
