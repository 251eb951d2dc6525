/*
 * Holds static registries that other code fills at startup and reads by name. The maps are
 * LinkedHashMap, so iteration follows registration order.
 */
package ru.raltezo.common.core;

import java.util.HashMap;
import java.util.LinkedHashMap;

import ru.raltezo.common.ui.sysdirectories.DirectoryPresentation;
import ru.raltezo.common.ui.sysdirectories.SysDirectory;

/**
 * Реестры приложения: модули меню (по имени UI-модуля), приложения контекстного меню, формы
 * значений системных параметров (по коду параметра), системные справочники (по наименованию).
 */
public class ApplicationHelper {

	/** Код клиента */
	public static String clientCode;

	/**
	 * Registering a name again replaces its Application but keeps its first position in the order.
	 */
	public static HashMap<String, Application> appList = new LinkedHashMap<String, Application>();
	public static HashMap<String, Application> popupList = new LinkedHashMap<String, Application>();
	public static HashMap<String, Class<?>> formForSVPList = new LinkedHashMap<String, Class<?>>();
	public static HashMap<String, SysDirectory> sysDirList = new LinkedHashMap<String, SysDirectory>();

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

	/**
	 * The argument order differs from the Application constructor: name, keyView, then class.
	 */
	public static void add(String name, String keyView, Class<?> clazz) {
		appList.put(name, new Application(clazz, keyView));
	}

	public static void addPopup(String name, String keyView, Class<?> clazz) {
		popupList.put(name, new Application(clazz, keyView));
	}

	public static void addFormForSVP(String code, Class<?> clazz) {
		formForSVPList.put(code, clazz);
	}

	public static void addSysDirectory(Class<?> clazz, String name) {
		// Uses DirectoryPresentation as the presentation class.
		addSysDirectory(clazz, name, DirectoryPresentation.class);
	}

	public static void addSysDirectory(Class<?> clazz, String name, Class<?> presentation) {
		// Keyed by directory name, so a second directory with the same name replaces the first.
		sysDirList.put(name, new SysDirectory(clazz, name, presentation));
	}
}
