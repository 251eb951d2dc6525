/*
 * Resolves message codes from a properties file that is loaded once and read as UTF-8.
 */
package ru.raltezo.common.utils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Текст сообщения по его коду (коды ошибок сервера и клиента, /messages.properties); текст без
 * известного кода возвращается как есть.
 */
public class MessagesUtils {

	/**
	 * Loaded lazily under the class lock. After a missing or failed load it stays an empty set, so
	 * later codes pass through unchanged and no reload is tried.
	 */
	private static Properties messages;

	public static synchronized String formatMessage(String code) {
		if (code == null)
			return "";
		if (messages == null) {
			messages = new Properties();
			try (InputStream in = MessagesUtils.class.getResourceAsStream("/messages.properties")) {
				if (in != null)
					messages.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			} catch (Exception e) {
				Logger.getLogger(MessagesUtils.class).error(e.getMessage(), e);
			}
		}
		// The code is trimmed only for the lookup: " E1 " finds key "E1", but an unknown " E1 "
		// comes back untrimmed.
		return messages.getProperty(code.trim(), code);
	}
}
