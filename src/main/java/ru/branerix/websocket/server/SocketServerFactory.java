/*
 * Hands out dynamic proxies for an interface, each backed by a Handler bound to the given sid. A
 * null or blank sid yields one shared proxy per class, cached in map under its lock; a non-blank
 * sid yields a new, uncached proxy on every call.
 */
package ru.branerix.websocket.server;

import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SocketServerFactory {

	static Map<Class<?>, Object> map = new LinkedHashMap<>();

	private SocketServerFactory() {
	}

	@SuppressWarnings("unchecked")
	public static <T> T get(Class<T> clazz, String sid) {
		if (sid != null && sid.trim().length() > 0) {
			return (T) Proxy.newProxyInstance(SocketServerFactory.class.getClassLoader(), new Class[] { clazz },
					new Handler(clazz, sid));
		}
		T res = null;
		synchronized (map) {
			res = (T) map.get(clazz);
			if (res != null)
				return res;
			res = (T) Proxy.newProxyInstance(SocketServerFactory.class.getClassLoader(), new Class[] { clazz },
					new Handler(clazz, null));
			map.put(clazz, res);
			return res;
		}
	}

	public static <T> T get(Class<T> clazz) {
		return get(clazz, null);
	}
}
