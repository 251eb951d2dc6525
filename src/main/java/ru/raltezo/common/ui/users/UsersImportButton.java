/*
 * Opens an import form that matches the list this button sits in. The parent context's object
 * chooses between the group or role import form and the user import form. The chosen form is
 * opened as a new page.
 */
package ru.raltezo.common.ui.users;

import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.usersgroup.UsersGroupList;
import ru.raltezo.common.ui.usersgroup.UsersGroupsImportForm;
import ru.raltezo.common.ui.usersrole.RolesList;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Импорт владельцев прав из файла экспорта: в списке пользователей - пользователей, в списке
 * групп - групп, в списке ролей - ролей.
 */
public class UsersImportButton extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		Object list = getContext().getParentContext().getObject();
		UsersImportForm form;
		// Any UsersGroupList gets the group form, with the flag true only when the list is also a
		// RolesList. Every other parent object, including a user list, gets the user form.
		if (list instanceof UsersGroupList)
			form = new UsersGroupsImportForm(list instanceof RolesList);
		else
			form = new UsersImportForm(UsersImportForm.UsersAdv4Show.class, false);
		// The form's runtime class is passed as both class arguments of newPage.
		getContext().getPresentator().getViewer().getFactory().newPage(form.getClass(), form.getClass(), form, getContext());
	}

	@Override
	public String getHint() {
		return "Импорт";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btImportXML;
	}
}
