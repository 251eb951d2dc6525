/*
 * Static checks for service calls: one rejects a call whose context carries no user name, the
 * other tells whether a User is the administrator by name.
 */
package ru.branerix.ws.core;

import ru.branerix.ws.business.ApplicationException;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.core.entities.User;

/**
 * Checks on the messages the services receive.
 */
public final class MessageReceiverUtils {

	private MessageReceiverUtils() {
	}

	/**
	 * A message to a service method must come from a named user.
	 */
	public static void checkUser(InvocationContext context, String serviceName, String methodName) {
		// The context must not be null; trim makes a name of only spaces count as missing, so "  "
		// fails just as null does.
		if (context.getUserName() == null || context.getUserName().trim().isEmpty()) {
			throw new ApplicationException("No user calling " + serviceName + "." + methodName, "user.not.found", null);
		}
	}

	/**
	 * Администратор системы - пользователь с именем "admin".
	 */
	public static boolean isAdminUser(User user) {
		// The match is exact and case-sensitive, and a null user is never the administrator.
		return user != null && "admin".equals(user.getName());
	}
}
