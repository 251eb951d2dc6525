/*
 * Adds a computed group name for the group's creator, looked up by createdById through HelpUtils;
 * a null creator id returns an empty string.
 */
package ru.branerix.ws.objects.core.entities.ext;

import ru.raltezo.vms.ui.HelpUtils;
import ru.branerix.ws.objects.core.entities.UsersGroup;

public class UsersGroupExt extends UsersGroup {

	private static final long serialVersionUID = 6081449843371006357L;

	/**
	 * Наименование приоритетной группы создателя группы; "" если создатель неизвестен.
	 */
	public String getGroup() {
		return getCreatedById() == null ? "" : HelpUtils.getPrimaryGroupName(getCreatedById());
	}
}
