/*
 * Opens a user list limited to the members of the first selected group. actionPerformed reads the
 * selection from the context's presentator and asks SecurityWSProxy, on the current SOAP
 * connection, for that group's users. If there are none it shows an info message; otherwise it
 * puts their ids into the search criteria of a new UserList and opens that list as a page.
 */
package ru.raltezo.common.ui.usersgroup;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.raltezo.common.ui.users.UserList;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.core.entities.UsersGroup;

/**
 * Пользователи, входящие в выбранную группу: список пользователей только из них.
 */
public class UsersGroupListAction extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		// With no selection nothing happens; when several groups are selected only element 0 is
		// used.
		if (getContext().getPresentator().getSelectedItems() == null || getContext().getPresentator().getSelectedItems().isEmpty())
			return;
		UsersGroup group = (UsersGroup) getContext().getPresentator().getSelectedItems().get(0);
		SecurityWSProxy proxy = new SecurityWSProxy(CurrentProxyFactory.getCurrentSOAPConnection());
		User[] users = proxy.getUsersFromGroup(InitializedVariable.getContext(getContext().getKeyPage()), group);
		// A null result and an empty array are handled the same way: the message names the group
		// and no list page opens.
		if (users == null || users.length == 0) {
			InitializedVariable.getFactory(getContext().getKeyPage()).runMessageEx(new InfoMessage("В \"" + group.getName() + "\" нет пользователей"),
					new BeanViewerAction[] { new MessageOKButton() });
			return;
		}
		Long[] ids = new Long[users.length];
		for (int i = 0; i < users.length; i++)
			ids[i] = users[i].getId();
		UserList list = new UserList(getContext().getKeyPage());
		((ObjectUIList<?>) list.getItems()).getSearchCriteria().setIdList(ids);
		getContext().getPresentator().getViewer().getFactory().newPage(UserList.class, UserList.class, list, getContext());
	}

	@Override
	public String getHint() {
		return "Пользователи группы";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btUsersGroup;
	}

	@Override
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}
}
