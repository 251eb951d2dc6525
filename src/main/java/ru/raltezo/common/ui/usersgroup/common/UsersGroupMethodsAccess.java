/*
 * Opens the method rights form for the first selected row. UserList.toOwner turns the row into a
 * RightsOwner. MethodListForGroup then receives that owner, whether it is a group, and the page
 * key.
 */
package ru.raltezo.common.ui.usersgroup.common;

import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.users.UserList;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.core.entities.RightsOwner;
import ru.branerix.ws.objects.core.entities.UsersGroup;

/**
 * Права выбранного пользователя, группы или роли на методы сервисов.
 */
public class UsersGroupMethodsAccess extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		// Nothing happens without a selection; extra selected rows are ignored.
		if (getContext().getPresentator().getSelectedItems() == null || getContext().getPresentator().getSelectedItems().isEmpty())
			return;
		RightsOwner owner = UserList.toOwner(getContext().getPresentator().getSelectedItems().get(0), getContext().getKeyPage());
		// The group flag comes from the owner's runtime type: a UsersGroup gives true, anything
		// else false.
		MethodListForGroup form = new MethodListForGroup(owner, owner instanceof UsersGroup, getContext().getKeyPage());
		getContext().getPresentator().getViewer().getFactory().newPage(MethodListForGroup.class, MethodListForGroup.class, form, getContext());
	}

	@Override
	public String getHint() {
		return "Права на методы";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btRightsOfMethods;
	}

	@Override
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}
}
