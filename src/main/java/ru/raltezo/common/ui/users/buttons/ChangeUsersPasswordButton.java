/*
 * Takes the first selected row of a user list and opens a ChangePasswordForm with that user's name
 * and id. Because isNotEnableWithEmptySelection returns true, the button is disabled while nothing
 * is selected.
 */
package ru.raltezo.common.ui.users.buttons;

import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.users.ChangePasswordForm;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.core.UserUI;

/**
 * Смена пароля выбранного пользователя администратором.
 */
public class ChangeUsersPasswordButton extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		// Repeats that rule at run time: a null or empty selection does nothing.
		if (getContext().getPresentator().getSelectedItems() == null || getContext().getPresentator().getSelectedItems().isEmpty())
			return;
		// Only the first selected row is used, and it must be a UserUI or the cast fails.
		UserUI user = (UserUI) getContext().getPresentator().getSelectedItems().get(0);
		ChangePasswordForm form = new ChangePasswordForm(user.getName(), user.getId());
		getContext().getPresentator().getViewer().getFactory().newPage(ChangePasswordForm.class, ChangePasswordForm.class, form, getContext());
	}

	@Override
	public String getHint() {
		return "Изменить пароль";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btUsersPassword;
	}

	@Override
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}
}
