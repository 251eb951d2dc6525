package ru.raltezo.common.core;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Реестры приложения: модули меню (по имени UI-модуля), приложения контекстного меню, формы
 * значений системных параметров (по коду параметра).
 */
public class ApplicationHelper {

	/** Код клиента */
	public static String clientCode;

	public static HashMap<String, Application> appList = new LinkedHashMap<String, Application>();
	public static HashMap<String, Application> popupList = new LinkedHashMap<String, Application>();
	public static HashMap<String, Class<?>> formForSVPList = new LinkedHashMap<String, Class<?>>();

	/**
	 * Класс и ключ представления, открываемые по имени модуля.
	 */
	public static class Application {
		private final Class<?> clazz;
		private final String keyView;

		public Application(Class<?> clazz, String keyView) {
			this.clazz = clazz;
			this.keyView = keyView;
		}

		public Class<?> getClazz() {
			return clazz;
		}

		public String getKeyView() {
			return keyView;
		}
	}

	public static void add(String name, String keyView, Class<?> clazz) {
		appList.put(name, new Application(clazz, keyView));
	}

	public static void addPopup(String name, String keyView, Class<?> clazz) {
		popupList.put(name, new Application(clazz, keyView));
	}

	public static void addFormForSVP(String code, Class<?> clazz) {
		formForSVPList.put(code, clazz);
	}
}
