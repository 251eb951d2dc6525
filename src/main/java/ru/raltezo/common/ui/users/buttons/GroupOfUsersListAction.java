/*
 * Opens a ListGroupOfUser form for the first selected row. The row is turned into a full User
 * through UserList.toOwner, that user's groups are read from the security service, and the form
 * opens in the view named by getFormKeyView. Subclasses change what is listed and in which view by
 * overriding getGroups and getFormKeyView, as RoleOfUsersListAction does.
 */
package ru.raltezo.common.ui.users.buttons;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.users.ListGroupOfUser;
import ru.raltezo.common.ui.users.UserList;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.ws.objects.core.entities.User;

/**
 * Группы, в которые входит выбранный пользователь.
 */
public class GroupOfUsersListAction extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		if (getContext().getPresentator().getSelectedItems() == null || getContext().getPresentator().getSelectedItems().isEmpty())
			return;
		// toOwner returns group and role rows unchanged, so this cast to User fails when such a
		// row is selected.
		User user = (User) UserList.toOwner(getContext().getPresentator().getSelectedItems().get(0), getContext().getKeyPage());
		// Builds a new security proxy on the current SOAP connection instead of taking one per
		// page key.
		SecurityWSProxy proxy = new SecurityWSProxy(CurrentProxyFactory.getCurrentSOAPConnection());
		ListGroupOfUser form = new ListGroupOfUser(getGroups(proxy, user), user);
		getContext().getPresentator().getViewer().getFactory().newPage(ListGroupOfUser.class, ListGroupOfUser.class, form, getContext(), getFormKeyView());
	}

	/**
	 * The returned array goes straight into the form.
	 */
	protected Object[] getGroups(SecurityWSProxy proxy, User user) {
		return proxy.getGroupsOfUser(InitializedVariable.getContext(getContext().getKeyPage()), user);
	}

	/**
	 * An empty key opens the form's default view; the roles subclass returns roles.
	 */
	protected String getFormKeyView() {
		return "";
	}

	@Override
	public String getHint() {
		return "Группы пользователя";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btGroupLink;
	}

	@Override
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}
}
