/*
 * Static registry of background message types, iterated in registration order; adding a name again
 * replaces its class.
 */
package ru.raltezo.common.core;

import java.util.LinkedHashMap;

/**
 * Типы фоновых сообщений клиента: название и класс обработчика.
 */
public class BackgroundInfoManager {

	public static LinkedHashMap<String, Class<?>> types = new LinkedHashMap<String, Class<?>>();

	public static void add(String name, Class<?> clazz) {
		types.put(name, clazz);
	}
}
