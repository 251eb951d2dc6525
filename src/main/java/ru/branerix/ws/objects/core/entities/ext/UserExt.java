/*
 * Adds a computed group name to User; an unsaved user with a null id gets an empty string without
 * HelpUtils being called.
 */
package ru.branerix.ws.objects.core.entities.ext;

import ru.raltezo.vms.ui.HelpUtils;
import ru.branerix.ws.objects.core.entities.User;

public class UserExt extends User {

	private static final long serialVersionUID = -2960452713474520385L;

	/**
	 * Наименование приоритетной группы пользователя; "" для несохраненного.
	 */
	public String getGroup() {
		return getId() == null ? "" : HelpUtils.getPrimaryGroupName(getId());
	}
}
