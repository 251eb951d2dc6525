/*
 * Variant of the users-of-group filter that filters on primary group ids instead of membership, so
 * no server call is made.
 */
package ru.raltezo.common.ui.usersgroup;

import java.util.List;

import ru.branerix.ws.objects.core.UserSearchCriteria;
import ru.branerix.ws.objects.core.entities.UsersGroup;

/**
 * Отбор списка пользователей по приоритетной группе: остаются пользователи, у которых она - одна
 * из выбранных групп.
 */
public class OkListUserByGroup extends OkListUserOfGroup {

	@Override
	protected void filter(UserSearchCriteria sc, List<?> groups) {
		// Every selected row must be a UsersGroup, and the ids keep the selection order.
		Long[] ids = new Long[groups.size()];
		for (int i = 0; i < ids.length; i++)
			ids[i] = ((UsersGroup) groups.get(i)).getId();
		sc.setPrimaryGroupIdList(ids);
	}
}
