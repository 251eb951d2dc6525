/*
 * OK action of the group picker opened from a user's group form. Each selected group is assigned
 * to that form's user on the server. The form's items are then rebuilt from a fresh server read,
 * the picker page closes, and the form's items presenter is redrawn.
 */
package ru.raltezo.common.ui.users.buttons;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.users.ListGroupOfUser;
import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.core.entities.RightsOwner;
import ru.branerix.ws.objects.core.entities.User;

/**
 * Выбор групп для пользователя формы групп пользователя: выбранные группы назначаются ему на
 * сервере, список его групп перечитывается.
 */
public class OkButtonFilterMain extends BeanViewerAction<PanelContext> {

	@Override
	public void actionPerformed(Object message) {
		List<?> selected = getContext().getPanel().getSelectedItems();
		// Two levels up is the ListGroupOfUser form that opened the picker. If the picker was
		// opened from anywhere else, the cast fails.
		PanelContext formContext = getContext().getParentContext().getParentContext();
		ListGroupOfUser form = (ListGroupOfUser) formContext.getObject();
		SecurityWSProxy proxy = new SecurityWSProxy(CurrentProxyFactory.getCurrentSOAPConnection());
		InvocationContext ctx = InitializedVariable.getContext(getContext().getKeyPage());
		// A null selection assigns nothing but still reloads and closes. There is one server call
		// per group, so if one call fails, the groups before it stay assigned.
		if (selected != null)
			for (Object g : selected)
				proxy.assignUserToUsersGroup(ctx, form.getUser().getId(), ((RightsOwner) g).getId());
		// The reload runs after all assignments, so the form shows server state, including groups
		// the user already had.
		form.initFromItems(getGroups(proxy, ctx, form.getUser()));
		// Returns to the previous page for this page key before the form's items are redrawn.
		getContext().getPanel().getFactory().backward(getContext().getKeyPage());
		formContext.getPanel().updateUIForPresentatorName("items");
	}

	/**
	 * Overridable read of the user's groups, used for the reload.
	 */
	protected Object[] getGroups(SecurityWSProxy proxy, InvocationContext ctx, User user) {
		return proxy.getGroupsOfUser(ctx, user);
	}

	@Override
	public String getName() {
		return "ОК";
	}

	@Override
	public String getIcon() {
		return ResourceString.btOk;
	}
}
