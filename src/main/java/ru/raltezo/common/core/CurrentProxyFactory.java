/*
 * Resolves web service proxies by page key. Factories are added per key and searched in
 * registration order, and a page key falls back to the main factories. The SOAP connection is
 * created lazily from the application short name unless set explicitly. All state is accessed
 * under the class lock, since the one-argument helpers delegate to synchronized methods.
 */
package ru.raltezo.common.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.proxy.WSProxyFactory;

/**
 * Зарегистрированные фабрики прокси: основные (ключ "") и отдельные для подключений по ключу
 * страницы; текущее SOAP-соединение приложения.
 */
public class CurrentProxyFactory {

	/**
	 * Key under which the main factories are registered.
	 */
	private static final String MAIN = "";
	private static HashMap<String, List<WSProxyFactory>> factories = new HashMap<String, List<WSProxyFactory>>();
	private static ServicesConnection currentSOAPConnection;

	public static void add(WSProxyFactory factory) {
		add(factory, MAIN);
	}

	public static synchronized void add(WSProxyFactory factory, String key) {
		List<WSProxyFactory> list = factories.get(key);
		if (list == null) {
			list = new ArrayList<WSProxyFactory>();
			factories.put(key, list);
		}
		list.add(factory);
	}

	public static <T> T getProxy(Class<?> clazz) {
		return getProxy(clazz, MAIN);
	}

	/**
	 * Прокси класса из фабрик подключения key; не найденный там (или ключ без своих фабрик)
	 * берется из основных.
	 */
	@SuppressWarnings("unchecked")
	public static synchronized <T> T getProxy(Class<?> clazz, String key) {
		Object proxy = find(factories.get(key), clazz);
		// A null key gets no fallback.
		if (proxy == null && key != null && !MAIN.equals(key))
			proxy = find(factories.get(MAIN), clazz);
		return (T) proxy;
	}

	private static Object find(List<WSProxyFactory> list, Class<?> clazz) {
		if (list != null)
			for (WSProxyFactory f : list) {
				Object proxy = f.getProxy(clazz);
				if (proxy != null)
					return proxy;
			}
		return null;
	}

	/**
	 * Removes the main factories too, so no proxy can be found until factories are added again.
	 */
	public static synchronized void clear() {
		factories.clear();
	}

	/**
	 * Соединение, не заданное явно, - с сервисами приложения по его настройкам.
	 */
	public static synchronized ServicesConnection getCurrentSOAPConnection() {
		// Created once on first use. Setting null through setCurrentSOAPConnection makes the next
		// call create it again.
		if (currentSOAPConnection == null)
			currentSOAPConnection = ServicesConnection.getConnection(InitializedVariable.appShortName);
		return currentSOAPConnection;
	}

	public static synchronized void setCurrentSOAPConnection(ServicesConnection connection) {
		currentSOAPConnection = connection;
	}
}
