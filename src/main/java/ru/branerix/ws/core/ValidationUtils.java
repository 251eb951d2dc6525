/*
 * Two static guards that throw ApplicationException, each with its own error code and the caller's
 * message; neither returns a value.
 */
package ru.branerix.ws.core;

import ru.branerix.ws.business.ApplicationException;

/**
 * Проверки аргументов на стороне сервисов; нарушение - ApplicationException с кодом ошибки.
 */
public final class ValidationUtils {

	private ValidationUtils() {
	}

	public static void notNull(Object value, String message) {
		if (value == null)
			throw new ApplicationException(message, "validation.not.null", null);
	}

	public static void isTrue(boolean condition, String message) {
		if (!condition)
			throw new ApplicationException(message, "validation.is.true", null);
	}
}
