/*
 * Opens the parameter list for a single owner with no workplace. It adds OK and Cancel actions and
 * a caption that says whether the owner is a group or a user.
 */
package ru.raltezo.common.ui.usersgroup.common;

import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.OKButtonLocate;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.ws.objects.core.entities.RightsOwner;

/**
 * Системные параметры пользователя или группы (для всех рабочих мест).
 */
@ListView(views = @View(title = "Список параметров", actions = {
		@ActionViewer(clazz = OKButtonLocate.class),
		@ActionViewer(clazz = Cancel.class) }))
public class ListSystemParameterForOwner extends ListSystemParameterCommon {

	public ListSystemParameterForOwner(RightsOwner owner, Boolean isGroup, String keyPage) {
		// Only Boolean.TRUE gives the group caption; null or false gives the user caption, e.g.
		// owner "Admins" with null reads "Пользователь - Admins". owner cannot be null, because
		// its name is read here.
		super(owner, null, (Boolean.TRUE.equals(isGroup) ? "Группа - " : "Пользователь - ") + owner.getName(), keyPage);
	}
}
