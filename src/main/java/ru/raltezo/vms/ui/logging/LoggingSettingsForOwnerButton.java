/*
 * Opens the logging settings page for a user, group or role picked in the list, as a new page of
 * the current viewer.
 */
package ru.raltezo.vms.ui.logging;

import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.users.UserList;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.core.entities.RightsOwner;
import ru.branerix.ws.objects.core.entities.UsersGroup;

/**
 * Настройки логирования выбранного пользователя, группы или роли.
 */
public class LoggingSettingsForOwnerButton extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		if (getContext().getPresentator().getSelectedItems() == null || getContext().getPresentator().getSelectedItems().isEmpty())
			return;
		// Only the first selected row counts even when several are selected; UserList.toOwner
		// turns it into a rights owner.
		RightsOwner owner = UserList.toOwner(getContext().getPresentator().getSelectedItems().get(0), getContext().getKeyPage());
		// The second argument tells the form whether the owner is a user group.
		LoggingSettingsFormForOwner form = new LoggingSettingsFormForOwner(owner, owner instanceof UsersGroup, getContext().getKeyPage());
		getContext().getPresentator().getViewer().getFactory().newPage(LoggingSettingsFormForOwner.class, LoggingSettingsFormForOwner.class, form, getContext());
	}

	@Override
	public String getHint() {
		return "Настройки логирования";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btViewText;
	}

	@Override
	public boolean isNotEnableWithEmptySelection() {
		// Keeps the button disabled with no selection; actionPerformed still returns on an empty
		// one.
		return true;
	}
}
