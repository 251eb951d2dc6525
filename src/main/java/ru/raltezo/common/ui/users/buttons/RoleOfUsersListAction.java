/*
 * Follows the same flow as the group action, but lists the selected user's roles from the security
 * service and opens the form in its roles view.
 */
package ru.raltezo.common.ui.users.buttons;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.ws.objects.core.entities.User;

/**
 * Роли выбранного пользователя (вид "roles" списка групп пользователя).
 */
public class RoleOfUsersListAction extends GroupOfUsersListAction {

	@Override
	protected Object[] getGroups(SecurityWSProxy proxy, User user) {
		// Uses the page-key context, just as the group lookup does.
		return proxy.getRolesOfUser(InitializedVariable.getContext(getContext().getKeyPage()), user);
	}

	@Override
	protected String getFormKeyView() {
		return "roles";
	}

	@Override
	public String getHint() {
		return "Роли пользователя";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btListRoles;
	}
}
