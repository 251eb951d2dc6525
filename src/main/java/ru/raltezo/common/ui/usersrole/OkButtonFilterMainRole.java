/*
 * Reuses OkButtonFilterMain but, in getGroups, supplies the user's roles read through
 * SecurityWSProxy.getRolesOfUser instead of groups.
 */
package ru.raltezo.common.ui.usersrole;

import ru.raltezo.common.ui.users.buttons.OkButtonFilterMain;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.core.entities.User;

/**
 * Выбор ролей для пользователя формы ролей пользователя.
 */
public class OkButtonFilterMainRole extends OkButtonFilterMain {

	@Override
	protected Object[] getGroups(SecurityWSProxy proxy, InvocationContext ctx, User user) {
		return proxy.getRolesOfUser(ctx, user);
	}
}
