/*
 * Action on a user's group list that makes the selected link's group that user's primary group. It
 * saves the whole user to the server and then redraws the parent form's items presenter.
 */
package ru.raltezo.common.ui.users.buttons;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.users.ListGroupOfUser;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.UserWSProxy;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.core.entities.UserGroupLink;

/**
 * Делает выбранную группу приоритетной группой пользователя.
 */
public class UpdatePrimaryGroupButton extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		if (getContext().getPresentator().getSelectedItems() == null || getContext().getPresentator().getSelectedItems().isEmpty())
			return;
		// Only the first selected row is used, and it must be a UserGroupLink.
		UserGroupLink link = (UserGroupLink) getContext().getPresentator().getSelectedItems().get(0);
		// The user comes from the parent ListGroupOfUser form, not from the row, and is changed in
		// place. The form's object therefore already holds the new primary group id even if the
		// update call fails.
		User user = ((ListGroupOfUser) getContext().getParentContext().getObject()).getUser();
		user.setPrimaryGroupId(link.getGroup().getId());
		UserWSProxy proxy = CurrentProxyFactory.getProxy(User.class, getContext().getKeyPage());
		// The whole User object is sent, so any other changes made to it in the form are sent as
		// well.
		proxy.updateUser(InitializedVariable.getContext(getContext().getKeyPage()), user);
		// Only redraws; the list is not reread from the server here.
		getContext().getParentContext().getPanel().updateUIForPresentatorName("items");
	}

	@Override
	public String getHint() {
		return "Сделать группу приоритетной";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btGroupLinkPrimary;
	}

	@Override
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}
}
