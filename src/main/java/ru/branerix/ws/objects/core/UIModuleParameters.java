package ru.branerix.ws.objects.core;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * класс, описывающий расширенные параметры UI модуля
 */
public class UIModuleParameters extends HashMap<String, String> {
	public static final String PARAMETER_SEPARATOR = ";#;";
	public static final String VALUE_SEPARATOR = "=#=";

	private static final long serialVersionUID = -7982749011384573328L;

	private static final Logger logger = Logger.getLogger(UIModuleParameters.class);

	/**
	 * Private, so instances come only from getInstance.
	 */
	private UIModuleParameters() {

	}

	/**
	 * Falls back to defaultValue on a missing key or non-numeric text, logging a warning each
	 * time; for example "12a" gives defaultValue.
	 */
	public Long getLong(String key, Long defaultValue) {
		String val = get(key);
		try {
			return Long.valueOf(val);
		} catch (Exception ex) {
			logger.warn(ex.getMessage(), ex);
		}
		return defaultValue;
	}

	/**
	 * Метод возвращает представление, пригодное для хранения в базе. Оно
	 * совместно с getInstance обеспечивает полный цикл преобразования:
	 * hibernate_view -> map -> hibernate_view
	 */
	public String toHibernateString() {
		if (isEmpty()) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : entrySet()) {
			sb.append(e.getKey()).append(VALUE_SEPARATOR).append(e.getValue()).append(PARAMETER_SEPARATOR);
		}
		// Drops the trailing separator; {a=1,b=2} gives "a=#=1;#;b=#=2" in HashMap order, which is
		// not fixed.
		return sb.substring(0, sb.length() - PARAMETER_SEPARATOR.length());
	}

	/**
	 * Метод возвращает описание параметров в удобном для работы формате
	 *
	 * @param parameters
	 *            строка описаний параметров в hibernate представлении
	 * @return класс, пригодный для контроля передаваемых параметров
	 */
	public static UIModuleParameters getInstance(String parameters) {
		UIModuleParameters res = new UIModuleParameters();
		if (parameters == null) {
			return res;
		}
		// split takes a regex; these separators hold no regex metacharacters, so they match
		// literally.
		String[] paramsList = parameters.split(PARAMETER_SEPARATOR);
		for (String param : paramsList) {
			String lst[] = param.split(VALUE_SEPARATOR);
			// Entries without exactly one value separator, like "d" or "x=#=y=#=z", are logged and
			// skipped; values containing a separator do not survive the round trip.
			if (lst.length != 2) {
				logger.warn("invalid parameter description: " + param);
			} else {
				// Keys and values are trimmed, so surrounding spaces are lost on reload.
				res.put(lst[0].trim(), lst[1].trim());
			}
		}

		return res;
	}

	/**
	 * С целью тестирования
	 *
	 * @param args
	 */
	public static void main(String[] args) {
		File file = new File("log4j.properties");
		if (file.exists()) {
			PropertyConfigurator.configure(file.getAbsolutePath());
		}
		// With these separators this whole string is one entry without "=#=", so it is only
		// logged.
		UIModuleParameters parameters = getInstance("a=123;b=dfdjskdff dsldkf dsd; c=;d;er=fgf=sdss;");
		parameters.put("ddd", "3232323");
		System.out.println(parameters.toHibernateString());

	}

}
