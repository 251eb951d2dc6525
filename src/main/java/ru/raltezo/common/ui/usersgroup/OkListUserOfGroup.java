/*
 * OK action of a group picker opened over a user list. The selected groups are written into that
 * list's search criteria, compromateAllData is called on the list, and the picker closes. filter
 * is the hook that fills the criteria: here it collects member ids from the server, while
 * OkListUserByGroup narrows by primary group instead.
 */
package ru.raltezo.common.ui.usersgroup;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.ws.objects.core.UserSearchCriteria;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.core.entities.UsersGroup;

/**
 * Отбор списка пользователей, из которого выбирались группы: остаются пользователи, входящие в
 * выбранные группы.
 */
public class OkListUserOfGroup extends BeanViewerAction<PanelContext> {

	@Override
	public void actionPerformed(Object message) {
		List<?> groups = getContext().getPanel().getSelectedItems();
		// The parent viewer's value must be an ObjectUIList whose search criteria are a
		// UserSearchCriteria, or a cast fails.
		ObjectUIList<?> users = (ObjectUIList<?>) getContext().getParentContext().getPresentator().getViewer().getValue();
		// With nothing selected the current criteria stay as they are and the picker just closes.
		if (groups != null && !groups.isEmpty()) {
			filter((UserSearchCriteria) users.getSearchCriteria(), groups);
			// Runs only after the criteria have changed.
			users.compromateAllData();
		}
		getContext().getPanel().getFactory().backward(getContext().getKeyPage());
	}

	/**
	 * Makes one server call per selected group to fetch its members.
	 */
	protected void filter(UserSearchCriteria sc, List<?> groups) {
		SecurityWSProxy proxy = new SecurityWSProxy(CurrentProxyFactory.getCurrentSOAPConnection());
		List<Long> ids = new ArrayList<Long>();
		for (Object g : groups) {
			User[] users = proxy.getUsersFromGroup(InitializedVariable.getContext(getContext().getKeyPage()), (UsersGroup) g);
			if (users != null)
				for (User u : users)
					ids.add(u.getId());
		}
		// Replaces any earlier id filter. Users in several groups appear more than once, and
		// groups with no members leave the list empty.
		sc.setIdList(ids.toArray(new Long[ids.size()]));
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
