/*
 * Calls a listener's method by name with the values of one subscription notification, shaping the
 * collection to fit the parameter. SocketClientFactory creates one handler per subscription. init
 * is only stored and returned here.
 */
package ru.branerix.websocket.client;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;

/**
 * Hands the data of a subscription to the method of the same name on the listener object. The
 * method takes one parameter: an array, a collection, or a single object (then the first value).
 */
public class ClientHandler {
	private static final Logger logger = Logger.getLogger(ClientHandler.class);

	Object instance;
	private String methodName;
	private boolean init = false;

	public ClientHandler(Object instance, String methodName) {
		this.instance = instance;
		this.methodName = methodName;
	}

	public boolean isInit() {
		return init;
	}

	public void setInit(boolean init) {
		this.init = init;
	}

	/**
	 * @return the listener's result, sent back to the server; null when it has none
	 */
	public Object invoke(String className, Collection<Object> data) {
		// getMethods lists public methods, inherited ones included, in no fixed order. The first
		// one-parameter method with the name is used.
		for (Method m : instance.getClass().getMethods()) {
			if (!m.getName().equals(methodName) || m.getParameterCount() != 1) {
				continue;
			}
			Class<?> type = m.getParameterTypes()[0];
			Object arg;
			if (type.isArray()) {
				// Builds a typed array, for example a String[] of length 3 for three values.
				// Elements must match the component type, or toArray throws ArrayStoreException
				// outside the try.
				arg = data.toArray((Object[]) Array.newInstance(type.getComponentType(), data.size()));
			} else if (type.isAssignableFrom(ArrayList.class)) {
				arg = new ArrayList<Object>(data);
			} else {
				// Any other type gets the first value only; an empty notification gives null.
				arg = data.isEmpty() ? null : data.iterator().next();
			}
			try {
				m.setAccessible(true);
				// Void methods return null here.
				return m.invoke(instance, arg);
			} catch (Exception e) {
				logger.error("Listener " + instance + " failed on " + methodName + ": " + e.getMessage(), e);
				// A listener exception ends the search; no other method of the same name is tried.
				return null;
			}
		}
		logger.error("Listener " + instance + " has no method " + methodName + " for " + className);
		return null;
	}
}
